/*
 * Composable content that draws one full-width TRANSPARENT button for a round: Quit Round if its
 * type is ACTIVE, Decline Invitation otherwise. Both clicks use tracked actions, which call
 * onAction with the round and then log telemetry, event 32 for a quit and 33 for a decline.
 */
package app.round.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

internal class RoundSecondaryButtonsAltLambda(
    private val onAction: ((UserLiveScorecard) -> Unit)?,
    private val round: UserLiveScorecard
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        val onAction = onAction
        // A null handler leaves the slot empty, and no button is drawn.
        if (onAction == null) {
            return
        }
        if (round.type === RoundStatus.ACTIVE) {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Quit Round",
                variant = ButtonVariant.TRANSPARENT,
                onClick = QuitRoundTrackedAction(onAction, round)
            )
        } else {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Decline Invitation",
                variant = ButtonVariant.TRANSPARENT,
                onClick = DeclineInvitationTrackedAction(
                    onAction,
                    round
                )
            )
        }
    }
}
