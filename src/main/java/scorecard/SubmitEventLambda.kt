/*
 * Submit handler for the invite form that reads the current invite state when pressed and sends an
 * InvitePlayer action with the invitee and the current user to the view model.
 */
package scorecard

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions.PlayerAction
import app.golf.state.InvitePlayerState
import app.telvono.viewmodels.InvitePlayerViewModel

class SubmitEventLambda(
    private val viewModel: InvitePlayerViewModel,
    private val state: MutableState<InvitePlayerState>,
    private val navigator: NavController,
    private val playerId: String,
) : () -> Unit {
    override fun invoke() {
        val inviteState = state.value
        viewModel.onEvent(
            PlayerAction.InvitePlayer(
                userInvite = inviteState.userInvite,
                inviter = inviteState.currentUser,
                success = LiveRoundsCallback(
                    uiState = state,
                    navigator = navigator,
                    playerId = playerId,
                ),
            ),
        )
    }
}
