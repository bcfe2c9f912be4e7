package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ScorecardComposables
import app.golf.state.ScoringState

@Composable
fun ScorecardItemContent(
    settings: ScoringState
) = ScorecardComposables.LiveScorecard(
    modifier = Modifier,
    liveScorecard = settings.liveScorecard,
    showEvenNumberedHoles = true
)
