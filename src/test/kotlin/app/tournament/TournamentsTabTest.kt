package app.tournament

import testing.signIn
import testing.pageRules
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.courses.Tournaments
import app.store.UserStore
import app.telvono.viewmodels.TournamentViewModel
import app.ui.theme.AppTheme
import com.google.android.gms.maps.model.LatLng
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule

@RunWith(RobolectricTestRunner::class)
class TournamentsTabTest {
    private val backend = BackendRule()
    private val composeRule = createComposeRule()

    @get:Rule
    val rules: TestRule = pageRules(backend, composeRule)

    // On the list, scrolled to if need be (the test screen is small).
    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() ||
        runCatching { composeRule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text)) }.isSuccess

    @Test
    fun listsLiveUpcomingAndPastSearchesByNameAndOpensOne() {
        // Carol is on no team, so no tournament stays listed under her own ones
        signIn("carol@example.com", "par3carol")
        UserStore.location.value = LatLng(30.295, -97.795)
        UserStore.upcomingTournaments.value = emptyList()
        UserStore.pastTournaments.value = emptyList()
        composeRule.setContent {
            AppTheme {
                val nav = rememberNavController()
                NavHost(nav, startDestination = "tournaments") {
                    composable("tournaments") { Tournaments(TournamentViewModel(), nav) }
                    composable("tournament_details/{id}") { Text("details of " + it.arguments?.getString("id")) }
                }
            }
        }
        // Near Austin: one tournament live now (its round is under way) and one upcoming.
        composeRule.waitUntil(10_000) { shown("Winter Classic") && shown("Autumn Scramble") }

        composeRule.onNode(hasSetTextAction()).performTextInput("winter")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitUntil(10_000) { !shown("Autumn Scramble") }
        // Near San Diego, with the search cleared: the finished tournament is under past ones.
        UserStore.location.value = LatLng(32.72, -117.23)
        composeRule.onNodeWithContentDescription("cancel").performClick()
        composeRule.waitUntil(10_000) { shown("Spring Member-Guest") }
        composeRule.onNode(hasSetTextAction()).performTextInput("winter")
        UserStore.location.value = LatLng(30.295, -97.795)
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitUntil(10_000) { shown("Winter Classic") }
        composeRule.onNodeWithText("Winter Classic").performClick()
        composeRule.waitUntil(5_000) { shown("details of trn-2") }
    }
}
