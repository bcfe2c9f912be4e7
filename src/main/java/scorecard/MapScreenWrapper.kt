/*
 * Composable that renders ScoringWidget, passing the modifier, scoring state and event callback
 * through unchanged.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.LiveScorecardAction as ScoringEvent
import app.golf.state.ScoringState

// lambda
@Composable
fun MapScreenWrapper(
    modifier: Modifier,
    scorecardState: ScoringState,
    onEvent: (ScoringEvent) -> Unit
) {
    run {
        ScoringWidget(
            modifier,
            scorecardState,
            onEvent
        )
    }
}
