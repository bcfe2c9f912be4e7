/*
 * Invites a player and, once the invite succeeds, opens the live scorecard play screen. When
 * invoked, it sends an InvitePlayer event to the view model, carrying the invitee and inviter from
 * the current invite state. It navigates only from the success callback, using the scorecard ID it
 * was built with.
 */
package scorecard

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.actions.PlayerAction
import app.golf.state.InvitePlayerState
import app.telvono.viewmodels.InvitePlayerViewModel

class LoadScorecardAction(
    private val viewModel: InvitePlayerViewModel,
    private val stateHolder: State<InvitePlayerState>,
    private val navController: NavController,
    private val scorecardId: String
) : () -> Unit {

    override fun invoke() {
        // The state is read once per invocation, so the event carries the values present at the
        // moment of the tap.
        val currentState = stateHolder.value
        // call invitePlayer
        viewModel.onEvent(
            PlayerAction.InvitePlayer(
                userInvite = currentState.userInvite,
                inviter = currentState.currentUser,
                success = {
                    // The answer may arrive off the main thread; navigation runs on it.
                    Handler(Looper.getMainLooper()).post { navController.navigate("play?liveScorecardID=$scorecardId") }
                }
            )
        )
    }
}
