/*
 * These tests start the app from scratch and drive its screens by visible text. They check each
 * account action's effect on the saved preferences and on the APIAccess singleton. A rejected
 * sign-in stores no token. A successful one saves the email and a token and marks the client
 * authenticated. Creating an account signs in as the new user. Signing out clears all of this.
 */
package com.example.telvono

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.test.core.app.ApplicationProvider
import com.example.telvono.api.APIAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart

/** The account jobs, each from the app's start against the replacement server. */
class AccountJobsTest : FromStart() {

    /**
     * This is a getter, so each assertion re-reads the preferences file after the app has written
     * it.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)

    @Test
    fun signInShowsTheServersErrorThenOpensHomeAndSavesTheCredentials() = start {
        tap("Sign In")
        type("Email", "alice@example.com")
        // The form's rule: no request while a field is empty.
        compose.onNode(hasText("Sign In") and hasClickAction()).assertIsNotEnabled()
        type("Password", "wrong")
        tap("Sign In")
        waitFor("Invalid email or password")
        // A rejected sign-in must leave no token behind.
        assertNull(prefs.getString("auth_token", null))

        // The error's snackbar still lies over the button.
        type("Password", "birdie123")
        tap("Sign In")
        // "Tournaments" is a home tab label, so its appearance means home has opened.
        waitFor("Tournaments")
        assertEquals("alice@example.com", prefs.getString("email", null))
        assertNotNull(prefs.getString("auth_token", null))
        assertTrue(APIAccess.getInstance().isAuthenticated)
    }

    @Test
    fun createAccountSignsInAsTheNewUser() = start {
        tap("Create Account")
        type("First Name", "Erin")
        type("Last Name", "Eagle")
        type("Email", "erin@example.com")
        type("Password", "hole1in1")
        type("Confirm Password", "hole1in1")
        type("Phone", "5125550199")
        tap("Create")
        // Home, with the new user's card; the server holds the account.
        waitFor("Erin Eagle")
        assertEquals("erin@example.com", prefs.getString("email", null))
        // A fresh service signs in with the new credentials directly. Getting the last name back
        // shows the server really stored the account.
        assertEquals("Eagle", APIAccess.createService("erin@example.com", "hole1in1", null).authenticateKUser().execute().body()!!.lastName)
    }

    @Test
    fun signOutReturnsToAuthAndClearsTheSavedCredentials() = start("bob@example.com", "eagle456") {
        menu("Settings")
        // Sign Out can lie below the visible part of the settings screen, so the scrollable
        // container is scrolled to it first.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Sign Out"))
        tap("Sign Out")
        waitFor("Create Account")
        assertNull(prefs.getString("email", null))
        assertNull(prefs.getString("auth_token", null))
        // Sign-out must also reset the shared client's authenticated flag, not just the saved
        // values.
        assertFalse(APIAccess.getInstance().isAuthenticated)
    }
}
