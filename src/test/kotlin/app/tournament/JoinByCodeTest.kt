package app.tournament

import testing.signIn
import testing.pageRules
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.telvono.viewmodels.TournamentEntryCodeViewModel
import app.tournament.ui.EntryCodePage
import app.tournament.ui.JoinTournamentScreen
import app.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class JoinByCodeTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun start() = composeRule.setContent {
        AppTheme {
            val nav = rememberNavController()
            val vm: TournamentEntryCodeViewModel = viewModel()
            val state = vm.state.collectAsState().value
            NavHost(nav, startDestination = "join") {
                composable("join") { JoinTournamentScreen(navController = nav, entryCodeState = state, onEvent = vm::onEvent) }
                composable("join/{entryCode}") {
                    EntryCodePage(navController = nav, entryCodeState = state, onEvent = vm::onEvent, entryCode = it.arguments?.getString("entryCode") ?: "")
                }
                composable("tournament_details/{id}") { Text("details of " + it.arguments?.getString("id")) }
            }
        }
    }

    // The drawer's buttons lie below ActionDrawerNav's fillMaxSize content, off the window, so they are
    // tapped through their click action.
    private fun SemanticsNodeInteraction.tap() = performSemanticsAction(SemanticsActions.OnClick)

    private val continueButton get() = composeRule.onNode(hasText("Continue") and hasClickAction())

    @Test
    fun aCodeNeedsSixCharactersAndOpensTheTeamsTournament() {
        signIn("alice@example.com", "birdie123")
        start()
        composeRule.onNode(hasSetTextAction()).performTextInput("ace12")
        continueButton.assertIsNotEnabled()
        composeRule.onNode(hasSetTextAction()).performTextReplacement("ace123")
        continueButton.assertIsEnabled().tap()
        // Alice plays on the team with that code, so its tournament opens.
        composeRule.waitUntil(10_000) { shown("details of trn-1") }
    }

    @Test
    fun anotherTeamsCodeListsItsPlayersToTakeOver() {
        signIn("carol@example.com", "par3carol")
        start()
        composeRule.onNode(hasSetTextAction()).performTextInput("BAKE42")
        continueButton.tap()
        composeRule.waitUntil(10_000) { shown("Bob Baker") }
        composeRule.onNode(hasText("Sync") and hasClickAction()).assertIsNotEnabled()
        composeRule.onAllNodesWithText("Bob Baker")[0].performClick()
        composeRule.onNode(hasText("Sync") and hasClickAction()).assertIsEnabled()
    }
}
