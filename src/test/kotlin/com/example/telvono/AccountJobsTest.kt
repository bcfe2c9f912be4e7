package com.example.telvono

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.telvono.api.APIAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn

/** The account jobs, each from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)

    private fun button(text: String) = compose.onNode(hasText(text) and hasClickAction())

    // Server answers arrive on OkHttp's threads and reach the screen through the main looper.
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun signInShowsTheServersErrorThenOpensHomeAndSavesTheCredentials() {
        ActivityScenario.launch(MainActivity::class.java).use {
            button("Sign In").performClick()
            compose.onNodeWithText("Email").performTextInput("alice@example.com")
            // The form's rule: no request while a field is empty.
            button("Sign In").assertIsNotEnabled()
            compose.onNodeWithText("Password").performTextInput("wrong")
            button("Sign In").performClick()
            waitFor("Invalid email or password")
            assertNull(prefs.getString("auth_token", null))

            compose.onNodeWithText("Password").performTextClearance()
            compose.onNodeWithText("Password").performTextInput("birdie123")
            // The error's snackbar still lies over the button.
            button("Sign In").performSemanticsAction(SemanticsActions.OnClick)
            waitFor("Tournaments")
            assertEquals("alice@example.com", prefs.getString("email", null))
            assertNotNull(prefs.getString("auth_token", null))
            assertTrue(APIAccess.getInstance().isAuthenticated)
        }
    }

    @Test
    fun createAccountSignsInAsTheNewUser() {
        ActivityScenario.launch(MainActivity::class.java).use {
            button("Create Account").performClick()
            compose.onNodeWithText("First Name").performTextInput("Erin")
            compose.onNodeWithText("Last Name").performTextInput("Eagle")
            compose.onNodeWithText("Email").performTextInput("erin@example.com")
            compose.onNodeWithText("Password").performTextInput("hole1in1")
            compose.onNodeWithText("Confirm Password").performTextInput("hole1in1")
            compose.onNodeWithText("Phone").performTextInput("5125550199")
            button("Create").performClick()
            // Home, with the new user's card; the server holds the account.
            waitFor("Erin Eagle")
            assertEquals("erin@example.com", prefs.getString("email", null))
            assertEquals("Eagle", APIAccess.createService("erin@example.com", "hole1in1", null).authenticateKUser().execute().body()!!.lastName)
        }
    }

    @Test
    fun signOutReturnsToAuthAndClearsTheSavedCredentials() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithContentDescription("Profile menu").performClick()
            button("Settings").performClick()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sign Out"))
            button("Sign Out").performClick()
            waitFor("Create Account")
            assertNull(prefs.getString("email", null))
            assertNull(prefs.getString("auth_token", null))
            assertFalse(APIAccess.getInstance().isAuthenticated)
        }
    }
}
