/*
 * Composable content that draws one full-width TRANSPARENT button for a round: Quit Round when its
 * type is ACTIVE, Decline Invitation otherwise. The same onQuit handler receives the round in both
 * cases, so the handler can tell quitting from declining only by the round's own type.
 */
package app.round.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

internal class RoundSecondaryButtonsLambda(
    private val onQuit: ((UserLiveScorecard) -> Unit)?,
    private val round: UserLiveScorecard
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        val onQuit = onQuit
        // With onQuit null, the composable returns at once and draws nothing.
        if (onQuit == null) {
            return
        }
        if (round.type === RoundStatus.ACTIVE) {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Quit Round",
                variant = ButtonVariant.TRANSPARENT,
                onClick = QuitRoundAction(
                    onQuit,
                    round
                )
            )
        } else {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Decline Invitation",
                variant = ButtonVariant.TRANSPARENT,
                onClick = DeclineInvitationAction(
                    onQuit,
                    round
                )
            )
        }
    }
}
