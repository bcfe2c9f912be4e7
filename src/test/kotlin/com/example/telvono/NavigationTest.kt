package com.example.telvono

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn

/** Every route a new user reaches from the app's start opens its screen, none is left blank. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the help link is a span of laid-out text
class NavigationTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    // Server answers arrive on OkHttp's threads and reach the screen through the main looper.
    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun back(scenario: ActivityScenario<MainActivity>) =
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun signedOutEachAuthRouteOpensItsScreen() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            tap("Sign In")
            waitFor("Forgot Password")
            tap("Forgot Password")
            waitFor("Reset Password")
            back(scenario)
            back(scenario)
            tap("Create Account")
            waitFor("Confirm Password")
            back(scenario)
            // "Get help." ends the welcome screen's help line.
            val line = compose.onNode(hasText("Get help.", substring = true))
            val layout = mutableListOf<TextLayoutResult>()
            line.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            val link = layout[0].getBoundingBox(layout[0].layoutInput.text.indexOf("Get help.") + 1)
            line.performTouchInput { click(link.center) }
            waitFor("Get Help")
            // Help's support link opens the messenger.
            tap("Contact Support")
            assertEquals(IntercomSpace.Home, Intercom.client().presented.last())
        }
    }

    @Test
    fun signedInEachTabAndEachProfileMenuLinkOpensItsScreen() {
        saveSignedIn("alice@example.com", "birdie123")
        ActivityScenario.launch(MainActivity::class.java).use {
            tap("Tournaments")
            waitFor("Search tournaments...")
            tap("Courses")
            waitFor("Search Courses...")
            tap("Home")
            waitFor("Recent Rounds")
            compose.onNodeWithContentDescription("Notifications").performClick()
            waitFor("Carol Chen wants to be your friend")
            // Each link straight from the menu, with a text only its screen shows once loaded.
            listOf(
                "Friends" to "Bob Baker", "Rounds" to "Pecan Creek Links", "My Profile" to "CHECK INS",
                "Advanced Stats" to "Scoring Average", "Personal Bests" to "Most Birdies",
                "Settings" to "Change Password"
            ).forEach { (link, text) ->
                compose.onNodeWithContentDescription("Profile menu").performClick()
                compose.onNode(hasText(link) and hasAnyAncestor(isPopup())).performClick()
                waitFor(text)
            }
        }
    }
}
