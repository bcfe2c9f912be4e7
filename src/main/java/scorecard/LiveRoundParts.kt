package scorecard

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.actions.LiveScorecardAction
import app.auth.PageLinkLauncher
import app.golf.state.ScoringState
import com.example.data.models.tms.TournamentSponsor
import util.StateCollectors

/**
 * The live round's STATS view: the advanced statistics of the current hole, below the sponsor
 * banner while one is shown.
 */
@Composable
fun AnimatedVisibilityScope.StatsContent(
    holeLiveState: ScoringState,
    bits: Int,
    onScoreEvent: (LiveScorecardAction) -> Unit,
    sponsorState: MutableState<TournamentSponsor?>,
    bottomInsetState: MutableState<Dp>
) = SponsorVisibilityContent(holeLiveState, onScoreEvent, bits, sponsorState, bottomInsetState).invoke(this)

/**
 * The live round's SCORECARD view: the full scorecard, below the sponsor banner while one is shown.
 */
@Composable
fun AnimatedVisibilityScope.ScorecardContent(
    holeState: ScoringState,
    bits: Int,
    sponsorState: MutableState<TournamentSponsor?>,
    bottomInsetState: MutableState<Dp>
) = SponsorVisibilityContent2(holeState, sponsorState, bottomInsetState)

/**
 * The list of the STATS view: the advanced-statistics widget of the current hole (ScoringWidget),
 * each change sent through onDismiss.
 */
@Composable
fun ScorecardList(
    modifier: Modifier,
    state: ScoringState,
    flag: Boolean,
    onDismiss: (LiveScorecardAction) -> Unit,
    contentPadding: PaddingValues
) = LazyColumn(modifier = modifier, contentPadding = contentPadding) {
    // The whole widget is a single item, so the list adds scrolling and contentPadding but
    // recycles nothing. Every change leaves through onDismiss as a LiveScorecardAction.
    item { ScoringWidget(scoringState = state, onScoringEvent = onDismiss) }
}

/** Opens a sponsor's website in whatever app handles it. */
fun StateCollectors.openWebsite(context: Context, website: String) = PageLinkLauncher(context)(website)

/** The SCORECARD view's panel: the whole live scorecard as one item of a scrolling list. */
@Composable
fun ScoringPanel(scoringState: ScoringState, modifier: Modifier) = LazyColumn(modifier = modifier) {
    // Same single-item pattern but with no content padding, so any inset has to come through
    // modifier.
    item { ScorecardItemContent(scoringState) }
}
