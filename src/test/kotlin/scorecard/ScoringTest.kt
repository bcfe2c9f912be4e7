package scorecard

import testing.pageRules
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import app.actions.LiveScorecardAction
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.telvono.viewmodels.ScoringViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

/** Scoring a live round: the hole pager's plus reaches the server after the debounce. */
@RunWith(RobolectricTestRunner::class)
class ScoringTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    private fun firstScore(key: String) = LiveRound.fetch(key).rounds.first().scores.first().score

    @Test
    fun plusOnTheHolePagerSendsTheScore() {
        LiveRound.signIn()
        val card = LiveRound.start()
        val vm = ScoringViewModel()
        composeRule.setContent {
            val state by vm.state.collectAsState()
            ScorecardPager(
                scoringState = state,
                scorecardSettingsState = ScorecardSettingsState(),
                tournamentDetailState = TournamentDetailState(),
                setScore = HoleScoreEventHandler(vm::onEvent),
                onScoringEvent = vm::onEvent,
                onScoreLineHeightChanged = {}, onPagerResize = {}, onHeaderHeightChanged = {}, onSubmitClick = {}
            )
        }
        vm.onEvent(LiveScorecardAction.GetLiveScorecard(card.liveScorecardKey))
        composeRule.waitUntil(5000) { composeRule.onAllNodesWithContentDescription("add").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onAllNodesWithContentDescription("add")[0].performClick()
        LiveRound.idle(3500) { firstScore(card.liveScorecardKey) == 1 }
        assertEquals(1, firstScore(card.liveScorecardKey))
    }

    @Test
    fun onlyTheLastEditWithinThreeSecondsIsSentThenMarkedSynced() {
        LiveRound.signIn()
        val card = LiveRound.start()
        val vm = ScoringViewModel()
        vm.onEvent(LiveScorecardAction.GetLiveScorecard(card.liveScorecardKey))
        LiveRound.idle { vm.holes.value.isNotEmpty() }
        val score = vm.holes.value.first().scores.first()
        vm.onEvent(LiveScorecardAction.UpdateHoleScore(score, 5, false))
        LiveRound.idle(2000)
        vm.onEvent(LiveScorecardAction.UpdateHoleScore(score, 4, false))
        assertTrue(!vm.holes.value.first().scores.first().synchronized)
        LiveRound.idle(2000)
        assertEquals(0, firstScore(card.liveScorecardKey))
        LiveRound.idle(1500) { vm.holes.value.first().scores.first().synchronized }
        assertEquals(4, firstScore(card.liveScorecardKey))
        assertTrue(vm.holes.value.first().scores.first().synchronized)
    }
}
