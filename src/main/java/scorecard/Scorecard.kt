/*
 * Renders a golf scorecard as a hole strip above a horizontal pager with one page per hole. Each
 * page is a scrolling list holding a header card, a divider, a submit item and the hole's scores.
 * ScorecardPager stacks HoleStrip over ScorecardHoles and passes its callbacks through.
 * ScorecardHoles owns the pager state, keeps the visible page in line with
 * scoringState.currentHole, and turns header buttons into ScorecardAction view changes. Measured
 * heights flow back out as Dp through the resize callbacks, and score edits leave through
 * setScore.
 */
package scorecard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.actions.LiveScorecardAction
import app.actions.ScorecardAction3 as ScorecardAction
import app.telvono.viewmodels.ScorecardView
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.ui.textfield.GSPager
import app.ui.textfield.PagerIndicatorPosition
import app.ui.theme.LocalDimens
import com.example.telvono.models.Hole
import com.example.telvono.models.HoleScore
import kotlinx.coroutines.launch

@Composable
fun ScorecardPager(
    modifier: Modifier = Modifier,
    scoringState: ScoringState = ScoringState(),
    scorecardSettingsState: ScorecardSettingsState,
    tournamentDetailState: TournamentDetailState,
    onPageSelected: (Int) -> Unit = {},
    setScore: (HoleScore, Int) -> Unit,
    onScorecardAction: (ScorecardAction) -> Unit = {},
    onScoringEvent: (LiveScorecardAction) -> Unit,
    onScoreLineHeightChanged: (Dp) -> Unit,
    onPagerResize: (Dp) -> Unit,
    onHeaderHeightChanged : (Dp) -> Unit,
    onSubmitClick: () -> Unit
) {
    Column(modifier.fillMaxWidth()) {
        HoleStrip(
            scoringState = scoringState,
            onEvent = onScoringEvent,
            onResize = onPagerResize
        )

        // After scoringState these arguments are positional, so their order must follow
        // ScorecardHoles' parameter list: settings, tournament detail, page callback, setScore,
        // score line height, header height, action, then submit.
        ScorecardHoles(
            modifier = Modifier,
            scoringState = scoringState,
            scorecardSettingsState,
            tournamentDetailState,
            onPageSelected,
            setScore,
            onScoreLineHeightChanged,
            onHeaderHeightChanged,
            onScorecardAction,
            onSubmitClick
        )
    }
}

@Composable
fun HoleScorecard(
    hole: Hole = Hole(),
    previousHole: () -> Unit,
    nextHole: () -> Unit,
    setScore: (HoleScore, Int) -> Unit,
    scoringState: ScoringState,
    tournamentDetailState: TournamentDetailState,
    scorecardSettingsState: ScorecardSettingsState,
    onScoreLineHeightChanged : (Dp) -> Unit,
    onHeaderHeightChanged : (Dp) -> Unit,
    onHeaderClick: () -> Unit = {},
    onMapClicked: () -> Unit,
    onScorecardClick: () -> Unit,
    onSubmitClick: () -> Unit
) {
    // Density turns the header's measured pixel height into Dp.
    val density = LocalDensity.current
    val horizontalPadding = LocalDimens.current.horizontal
    val verticalPadding = LocalDimens.current.vertical

    LazyColumn {
        item(key = "header") {
            // The header reports its laid-out height each time it is positioned. For example, 300
            // px at density 2.0 is sent as 150.dp.
            HoleCard(
                modifier = Modifier.padding(horizontalPadding, verticalPadding)
                    .onGloballyPositioned { onHeaderHeightChanged(with(density) { it.size.height.toDp() }) },
                state = scorecardSettingsState,
                tournamentDetailState = tournamentDetailState,
                hole = hole,
                onNextClick = nextHole,
                onPreviousClick = previousHole,
                onStatsClick = onHeaderClick,
                onMapClick = onMapClicked,
                onScorecardClick = onScorecardClick
            )
        }

        item(key = "divider") { HorizontalDivider() }

        // The submit item sits between the divider and the score rows, so it shows above every
        // score.
        item(key = "submit") { AnimatedSubmitItem(scoringState, onSubmitClick) }

        // Rows follow each score's index rather than list order, and equal indexes keep their list
        // order because sortedBy is stable.
        val scores = hole.scores.sortedBy { it.index }

        // HoleScoreItem is called with its arguments and the value it returns is then invoked.
        // These rows have no key, so they are tracked by position in the sorted list.
        items(scores) { score ->
            HoleScoreItem(
                score,
                verticalPadding,
                scoringState,
                setScore,
                onScoreLineHeightChanged
            )()
        }

    }
}


@Composable
fun ScorecardHoles(
    modifier: Modifier = Modifier,
    scoringState: ScoringState = ScoringState(),
    scorecardSettingsState: ScorecardSettingsState,
    tournamentDetailState: TournamentDetailState,
    onPageSelected: (Int) -> Unit = {},
    setScore: (HoleScore, Int) -> Unit,
    onScoreLineHeightChanged: (Dp) -> Unit,
    onHeaderHeightChanged: (Dp) -> Unit,
    onScorecardAction: (ScorecardAction) -> Unit = {},
    onSubmitClick: () -> Unit
) {

    // This scope lets the previous and next handlers, which run outside composition, launch the
    // suspending page animations.
    val coroutineScope = rememberCoroutineScope()

    // One page per hole.
    val pageCount = scoringState.scorecardHoles.size
    // The count lambda returns the size read during this composition, one page per entry in
    // scorecardHoles.
    val pagerState = rememberPagerState(pageCount = {
        pageCount
    })

    // With no rounds nothing is drawn. The pager state is still remembered above this return, so
    // it keeps its place across compositions.
    if(scoringState.liveScorecard.rounds.isEmpty()) return

    // Keep the pager on the current hole when it changes
    LaunchedEffect(scoringState.currentHole) {
        // The guard skips a needless scroll when the page already matches. If currentHole is 4 and
        // page 4 is showing, nothing happens; if page 2 is showing, it animates to 4. A new
        // currentHole restarts the effect and cancels any scroll still running.
        if (pagerState.currentPage != scoringState.currentHole) {
            pagerState.animateScrollToPage(scoringState.currentHole)
        }
    }

    // GSPager hands each Hole in scorecardHoles to the page content and reports page changes
    // through onPageSelected. The previous and next buttons move one page from currentPage, while
    // the three header buttons each send SetScorecardView with STATS, MAP or SCORECARD.
    GSPager(
        modifier = modifier,
        items = scoringState.scorecardHoles,
        indicatorPosition = PagerIndicatorPosition.HIDDEN,
        pagerState = pagerState,
        onPageChanged = onPageSelected,
    ) { page: Hole ->

        HoleScorecard(
            hole = page,
            previousHole = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
            },
            nextHole = {
                coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            },
            setScore = setScore,
            scoringState = scoringState,
            tournamentDetailState = tournamentDetailState,
            scorecardSettingsState = scorecardSettingsState,
            onScoreLineHeightChanged = onScoreLineHeightChanged,
            onHeaderHeightChanged = onHeaderHeightChanged,
            onHeaderClick = { onScorecardAction(ScorecardAction.SetScorecardView(ScorecardView.STATS)) },
            onMapClicked = { onScorecardAction(ScorecardAction.SetScorecardView(ScorecardView.MAP)) },
            onScorecardClick = { onScorecardAction(ScorecardAction.SetScorecardView(ScorecardView.SCORECARD)) },
            onSubmitClick = onSubmitClick
        )

    }
}
