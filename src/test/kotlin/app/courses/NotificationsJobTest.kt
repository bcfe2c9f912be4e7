package app.courses

import testing.signIn
import testing.pageRules
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import app.actions.ScorecardAction
import app.lanrivel.confirm.NotificationsPage
import app.store.UserStore
import app.telvono.viewmodels.HomeViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsJobTest {
    private val composeRule = createComposeRule()
    @get:Rule val rules = pageRules(testing.BackendRule(), composeRule)

    @Test
    fun listShowsTheFriendRequestAndDismissMarksItRead() {
        signIn("alice@example.com", "birdie123")
        val vm = HomeViewModel()
        composeRule.setContent {
            val state by vm.homeStateFlow.collectAsState()
            NotificationsPage(rememberNavController(), state.notifications, vm::handleEvent)
        }
        vm.handleEvent(ScorecardAction.RefreshScorecard)
        composeRule.waitForText("Friend Request")
        composeRule.waitForText("Carol Chen wants to be your friend")
        composeRule.onNodeWithContentDescription("Dismiss").performClick()
        // Marked read on the server, the list fetched again comes back without it.
        composeRule.waitUntil(5000) { UserStore.notifications.value.friendship.isNullOrEmpty() }
        composeRule.waitForText("You're all caught up!")
    }
}
