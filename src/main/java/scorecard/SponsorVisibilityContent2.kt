/*
 * Shows the scoring panel inside an animated visibility block, full width on the theme background.
 * When a sponsor is set, it adds top padding equal to sponsorHeight, so the panel starts below the
 * banner. With no sponsor, the padding modifier stays empty. Both values are read from
 * MutableState, so a change to either one recomposes this.
 */
package scorecard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.golf.state.ScoringState
import com.example.data.models.tms.TournamentSponsor

@Composable
fun AnimatedVisibilityScope.SponsorVisibilityContent2(
    scoringState: ScoringState,
    sponsor: MutableState<TournamentSponsor?>,
    sponsorHeight: MutableState<Dp>,
) {
    var sponsorPadding: Modifier = Modifier
    val modifier = Modifier
        .background(MaterialTheme.colorScheme.background)
        .fillMaxWidth(1.0f)
    // Leave room above the panel for the sponsor banner while one is shown
    if (sponsor.value != null) {
        sponsorPadding = Modifier.padding(0.dp, sponsorHeight.value, 0.dp, 0.dp)
    }
    // The padding is chained after background, so the background color also fills the reserved
    // strip above the panel.
    ScoringPanel(scoringState, modifier.then(sponsorPadding))
}
