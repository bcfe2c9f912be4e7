/*
 * Shows the submit button only while settings.scoringLocked is true, expanding it in vertically
 * when the flag turns on and shrinking it away when it turns off.
 */
package scorecard

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import app.golf.state.ScoringState

@Composable
fun AnimatedSubmitItem(
    settings: ScoringState,
    onSubmit: () -> Unit
) {
    AnimatedVisibility(
        visible = settings.scoringLocked,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
            SubmitButtonAnimated(onSubmit)
    }
}
