package scorecard

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.golf.state.InvitePlayerState

/**
 * After a sent invite: back to play on the live scorecard [playerId], as LoadScorecardAction does.
 * The answer may arrive off the main thread; navigation runs on it.
 */
class LiveRoundsCallback(
    private val uiState: MutableState<InvitePlayerState>,
    private val navigator: NavController,
    private val playerId: String,
) : () -> Unit {
    override fun invoke() {
        // Posting means navigation always runs later on the main thread, even when invoke is
        // already on it.
        Handler(Looper.getMainLooper()).post { navigator.navigate("play?liveScorecardID=$playerId") }
    }
}
