/*
 * The test launches MainActivity twice through ActivityScenario. The first launch has no saved
 * sign-in; the second comes after saveSignedIn. Each launch checks that the app opens on the
 * welcome screen or on home.
 */
package com.example.telvono

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn

/** The app as Android starts it: TelvoNoApplication, then MainActivity from the manifest. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The order numbers set the rules up in sequence: backend first, then the sessions rule, then
     * an empty compose rule. The empty compose rule launches no activity itself; it attaches to
     * the ones this test launches.
     */
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    @Test
    fun signedOutOpensOnTheWelcomeScreenAndSignedInOnHome() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Sign In").assertIsDisplayed()
            compose.onNodeWithText("Create Account").assertIsDisplayed()
            compose.onNodeWithText("Tournaments").assertDoesNotExist()
        }
        // Saved between the two launches, so only the second start finds stored credentials.
        saveSignedIn("alice@example.com", "birdie123")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Tournaments").assertIsDisplayed()
            compose.onNodeWithText("Sign In").assertDoesNotExist()
        }
    }
}
