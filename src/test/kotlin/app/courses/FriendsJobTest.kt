package app.courses

import testing.signIn
import testing.pageRules
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.friends.ui.FriendsListPage
import app.friends.ui.showInviteButton
import app.golf.state.ProfileState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsJobTest {
    private val composeRule = createComposeRule()
    @get:Rule val rules = pageRules(testing.BackendRule(), composeRule)

    @Test
    fun friendsListShowsFriendsAndSearchFindsOtherUsers() {
        val alice = signIn("alice@example.com", "birdie123")
        composeRule.setContent { FriendsListPage(navController = rememberNavController(), profileState = ProfileState(currentUser = alice)) }
        composeRule.waitForText("Bob Baker")
        composeRule.onNode(hasSetTextAction()).performTextInput("diaz")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        composeRule.waitForText("Dave Diaz")
    }

    @Test
    fun inviteSendsATextMessage() {
        composeRule.setContent { showInviteButton(navController = rememberNavController()) }
        composeRule.onNodeWithText("Send Text").performClick()
        val sms: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals("sms:", sms.data.toString())
        assert(sms.getStringExtra("sms_body")!!.contains("invite"))
    }
}
