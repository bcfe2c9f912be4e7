/*
 * Composable content that draws one full-width NORMAL button for a round, chosen by its type:
 * Continue Round when it is ACTIVE, Play Now for every other type. Continue goes through
 * ContinueRoundAltAction, which logs nothing, while Play Now goes through PlayNowTrackedAction,
 * which also logs a telemetry event.
 */
package app.round.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

internal class RoundPrimaryButtonsAltLambda(
    private val onAction: ((UserLiveScorecard) -> Unit)?,
    private val round: UserLiveScorecard
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        val onAction = onAction
        // With a null handler, no button is drawn and the slot stays empty.
        if (onAction == null) {
            return
        }
        if (round.type === RoundStatus.ACTIVE) {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Continue Round",
                variant = ButtonVariant.NORMAL,
                onClick = ContinueRoundAltAction(
                    onAction,
                    round
                )
            )
        } else {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Play Now",
                variant = ButtonVariant.NORMAL,
                onClick = PlayNowTrackedAction(onAction, round)
            )
        }
    }
}
