/*
 * Composable content that draws one full-width NORMAL button for a round: Continue Round when its
 * type is ACTIVE, Play Now for any other type. Both clicks go through plain actions that only pass
 * the round to onAction, so nothing here logs telemetry.
 */
package app.round.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

internal class RoundPrimaryButtonsLambda(
    private val onAction: ((UserLiveScorecard) -> Unit)?,
    private val round: UserLiveScorecard
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        val onAction = onAction
        // Without a handler, the lambda returns before drawing anything.
        if (onAction == null) {
            return
        }
        if (round.type === RoundStatus.ACTIVE) {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Continue Round",
                variant = ButtonVariant.NORMAL,
                onClick = ContinueRoundAction(
                    onAction,
                    round
                )
            )
        } else {
            ButtonByVariant(
                modifier = Modifier.fillMaxWidth(),
                text = "Play Now",
                variant = ButtonVariant.NORMAL,
                onClick = PlayNowAction(onAction, round)
            )
        }
    }
}
