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
import androidx.test.core.app.ApplicationProvider
import app.actions.LiveScorecardAction
import app.telvono.viewmodels.ScorecardSettingsViewModel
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
import org.robolectric.Shadows.shadowOf
import testing.BackendRule

/** Finishing a live round: notes, then Finish & Submit finalizes it on the server and opens home. */
@RunWith(RobolectricTestRunner::class)
class SubmitRoundTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    private fun clickAction(text: String) = composeRule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    private fun waitForText(text: String) =
        composeRule.waitUntil(8000) { composeRule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun notesThenSubmitFinalizeTheRoundAndOpenHome() {
        LiveRound.signIn()
        val card = LiveRound.start()
        val me = card.players.first()
        card.rounds.first().scores.take(9).forEach {
            v1API.updateScore(card.liveScorecardKey, me.playerKey, LiveScoreUpdate(it.scoreKey, it.hole, 4)).execute()
        }
        val vm = ScoringViewModel()
        composeRule.setContent {
            val nav = rememberNavController()
            val state by vm.state.collectAsState()
            NavHost(nav, startDestination = "submit") {
                // Home opens from the application context here: finishing the test's host activity
                // ends the test process under Robolectric.
                composable("submit") {
                    CompositionLocalProvider(LocalContext provides ApplicationProvider.getApplicationContext<android.app.Application>()) {
                        SubmitScorecardPage(nav, scoringState = state, onEvent = vm::onEvent)
                    }
                }
                composable("notes") { NotesDestination(nav, state, vm::onEvent) }
            }
            LaunchedEffect(Unit) { nav.navigate("notes") }
        }
        vm.onEvent(LiveScorecardAction.GetLiveScorecard(card.liveScorecardKey))
        composeRule.waitUntil(8000) { composeRule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNode(hasSetTextAction()).performTextInput("Windy back nine")
        clickAction("Continue")
        waitForText("Submit")
        clickAction("Submit")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        LiveRound.idle { shadowOf(app).peekNextStartedActivity() != null }
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertEquals("finalized", LiveRound.fetch(card.liveScorecardKey).status)
        assertEquals("Windy back nine", vm.state.value.roundNotes)
    }
}
