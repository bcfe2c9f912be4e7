package scorecard

import testing.pageRules
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onRoot
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions.LiveScorecardAction
import app.telvono.viewmodels.ScoringViewModel
import com.example.data.models.HitInRegulation
import com.example.data.models.LiveScoreUpdate
import com.example.telvono.api.requests.v1API
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

/** The live round's pages: advanced statistics. */
@RunWith(RobolectricTestRunner::class)
class RoundPagesTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    /** The page under test as the start of a graph whose "play" destination shows the key it gets. */
    private fun host(page: @Composable (NavController) -> Unit) = composeRule.setContent {
        val nav = rememberNavController()
        NavHost(nav, startDestination = "page") {
            composable("page") { page(nav) }
            composable("play?liveScorecardID={liveScorecardKey}") { Text("play ${it.arguments?.getString("liveScorecardKey")}") }
        }
    }

    /** The action drawer's buttons lie below the fold of Robolectric's small screen: run their click. */
    private fun clickAction(text: String) = composeRule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    private fun clickInView(text: String) {
        val width = composeRule.onRoot().fetchSemanticsNode().size.width
        val nodes = composeRule.onAllNodesWithText(text)
        val index = nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0 && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width }
        nodes[index].performClick()
    }

    private fun waitForText(text: String) =
        composeRule.waitUntil(8000) { composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun advancedStatisticsGoToTheirOwnFields() {
        LiveRound.signIn()
        val card = LiveRound.start()
        val vm = ScoringViewModel()
        host { nav ->
            val state by vm.state.collectAsState()
            AdvancedStatsPage(nav, state, vm::onEvent)
        }
        vm.onEvent(LiveScorecardAction.GetLiveScorecard(card.liveScorecardKey))
        waitForText("Fairway")
        fun stats() = LiveRound.fetch(card.liveScorecardKey).rounds.first().scores.first().advancedScoring
        clickInView("Hit")
        LiveRound.idle { stats().fairway == HitInRegulation.HIT }
        composeRule.waitForIdle()
        clickInView("Left")
        LiveRound.idle { stats().green == HitInRegulation.LEFT }
        composeRule.waitForIdle()
        composeRule.onAllNodesWithContentDescription("add")[0].performClick()
        LiveRound.idle { stats().putts == 1 }
        val stats = stats()
        assertEquals(HitInRegulation.HIT, stats.fairway)
        assertEquals(HitInRegulation.LEFT, stats.green)
        assertEquals(1, stats.putts)
        assertEquals(0, stats.penalties)
    }
}
