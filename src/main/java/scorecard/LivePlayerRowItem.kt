/*
 * Draws one live player's row with that player's current score, and makes a tap on the row toggle
 * the bottom sheet.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.golf.state.ScoringState
import com.example.telvono.models.LivePlayer
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class LivePlayerRowItem(
    private val playerState: ScoringState,
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
) {
    @Composable
    operator fun invoke(livePlayer: LivePlayer) {
        // Scores are keyed by player, then user, then team key
        val key = livePlayer.playerKey ?: livePlayer.userKey ?: livePlayer.teamKey ?: ""
        val score = playerState.playerScores[key]
        // A player with no entry in playerScores is shown with a score of 0 rather than an empty
        // value.
        PlayerRow(
            livePlayer = livePlayer,
            score = score ?: 0,
            playerClicked = SheetToggleAction(scope, sheetState),
        )
    }
}
