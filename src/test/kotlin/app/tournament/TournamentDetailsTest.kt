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
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.tournament.ui.TournamentDetailsScreen
import app.tournament.ui.TournamentRoundPage
import app.ui.theme.AppTheme
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class TournamentDetailsTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheHeaderOpensARoundAndTheUsersTeam() {
        signIn("alice@example.com", "birdie123")
        composeRule.setContent {
            AppTheme {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "tournament_details/trn-1") {
                    composable("tournament_details/{id}") { TournamentDetailsScreen(navController = nav, id = it.arguments?.getString("id") ?: "") }
                    composable("tournament_details/{id}/round/{roundID}") {
                        TournamentRoundPage(nav, it.arguments?.getString("id") ?: "", it.arguments?.getString("roundID") ?: "")
                    }
                    composable("tournament_details/{id}/team") { Text("team of " + it.arguments?.getString("id")) }
                }
            }
        }
        composeRule.waitUntil(10_000) { shown("Autumn Scramble") && shown("MY TEAM") && shown("LEADERBOARDS") }
        // The round's card names the round and its course.
        composeRule.waitUntil(5_000) { shown("Round 1") && shown("Oak Hollow Golf Club") }
        composeRule.onAllNodesWithText("Round 1")[0].performClick()
        // The round's page opens on the round's card (its course and holes).
        composeRule.waitUntil(10_000) { shown("Round Details") && shown("18 Holes") }
        androidx.test.espresso.Espresso.pressBack()
        composeRule.waitUntil(10_000) { shown("MY TEAM") }
        composeRule.onNodeWithContentDescription("MY TEAM").performClick()
        composeRule.waitUntil(5_000) { shown("team of trn-1") }
    }
}
