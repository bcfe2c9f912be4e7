/*
 * Shows the live scorecard from the scoring state with showFront fixed to true and the default
 * modifier.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.LiveScorecard
import app.golf.state.ScoringState

@Composable
fun ScorecardItemContent(
    settings: ScoringState
) = LiveScorecard(
    modifier = Modifier,
    liveScorecard = settings.liveScorecard,
    showFront = true
)
