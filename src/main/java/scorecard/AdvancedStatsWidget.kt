/*
 * Shows a swipeable pager of advanced-stat editors for one player's score on one hole.
 * AdvancedStatWidget builds one AdvStat page per stat: fairway only on holes above par 3, then
 * green, putts, sand shots and penalties. Each page gets a handler that receives the edited value
 * and reports a changed LiveScore through scoreUpdated. ScoringWidget finds the current user's
 * round in scoringState and passes in that round's score for the current hole.
 */
package scorecard

import app.store.UserStore
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.actions.LiveScorecardAction
import app.golf.state.ScoringState
import app.ui.textfield.GSPager
import app.ui.textfield.PagerIndicatorPosition
import com.example.telvono.models.LiveScore
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun AdvancedStatWidget(
    liveScore: LiveScore,
    modifier: Modifier = Modifier,
    scoreUpdated: (LiveScore) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count must match the handledFilters built below. Par 4 or 5 gives 5 pages, starting
    // with Fairway. Par 3 gives 4 pages, starting with Green.
    val pagerState = rememberPagerState { if (liveScore.par > 3) 5 else 4 }
    val handledFilters = buildList {
        if (liveScore.par > 3) {
            add(AdvStat {
                // After a fairway pick, this updater also animates the pager to the next page, so
                // the player lands on Green.
                HitInRegulationSelector(
                    text = "Fairway",
                    playerOutcome = liveScore.advancedScoring.fairway,
                    changed = HitInRegulationUpdater(
                        viewModel = pagerState,
                        liveScore = liveScore,
                        onScoreUpdated = scoreUpdated,
                        coroutineScope = coroutineScope
                    )
                )
            })
        }
        add(AdvStat {
            HitInRegulationSelector(
                text = "Green",
                playerOutcome = liveScore.advancedScoring.green,
                changed = HitInRegulationHandler(
                    repository = pagerState,
                    score = liveScore,
                    onScoreChanged = scoreUpdated,
                    scope = coroutineScope
                )
            )
        })
        add(AdvStat {
            NumberStepper(
                text = "Putts",
                currentValue = liveScore.advancedScoring.putts,
                changed = AdvancedScoreUpdater(onScoreChanged = scoreUpdated, score = liveScore)
            )
        })
        add(AdvStat {
            NumberStepper(
                text = "Sand Shots",
                currentValue = liveScore.advancedScoring.sandShots,
                changed = AdvancedScoreUpdater2(liveScore, scoreUpdated)
            )
        })
        add(AdvStat {
            NumberStepper(
                "Penalties",
                liveScore.advancedScoring.penalties,
                HoleScoreUpdater(liveScore, scoreUpdated)
            )
        })
    }
    // Keying on the hole means that editing a stat on the same hole does not reset the pager.
    val scoreKey = liveScore.hole
    // Jump back to the first stat page whenever the hole changes
    LaunchedEffect(scoreKey) {
        pagerState.scrollToPage(0)
    }
    GSPager(
        modifier,
        indicatorPosition = PagerIndicatorPosition.HIDDEN,
        pagerState = pagerState,
        items = handledFilters,
    ) { it.view() }

}

@Composable
fun ScoringWidget(
    modifier: Modifier = Modifier,
    scoringState: ScoringState,
    onScoringEvent: (LiveScorecardAction) -> Unit
) {
    val user = UserStore.currentUser.value
    // If the current user has no round in the scorecard, the widget returns early and renders
    // nothing.
    val userScore =
        scoringState.liveScorecard.rounds.find { it.userKey == user.id } ?: return
    AdvancedStatWidget(
        liveScore = userScore.scores[scoringState.currentHole],
        modifier = modifier.fillMaxWidth(),
        scoreUpdated = ScorecardSubmitHandler(onScoringEvent, scoringState)
    )
}
