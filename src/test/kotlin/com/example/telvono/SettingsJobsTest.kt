/*
 * Drives the settings screens and password recovery end to end: each test starts the app through
 * FromStart, moves through the UI by visible text, and then checks the result on screen and on the
 * replacement server. openSetting signs in as bob, opens Settings from the menu, brings the wanted
 * row into view and taps it before running the test's steps. serverUser asks the server directly
 * for a user by email and password, so a test can confirm what was saved or that old credentials
 * now fail.
 */
package com.example.telvono

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.example.telvono.api.APIAccess
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import testing.FromStart

/** The settings jobs (and password recovery), each from the app's start against the replacement server. */
class SettingsJobsTest : FromStart() {

    /** Signed in as bob, opens a row of the settings page. */
    private fun openSetting(row: String, job: () -> Unit) = start("bob@example.com", "eagle456") {
        menu("Settings")
        // The row is scrolled into view first, since the settings list can run past the screen and
        // a tap needs a laid-out node.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        tap(row)
        job()
    }

    /**
     * Signs in with a password and no token; execute() returns the whole Response, so callers can
     * read the body or a status such as 401.
     */
    private fun serverUser(email: String, password: String) =
        APIAccess.createService(email, password, null).authenticateKUser().execute()

    @Test
    fun resetPasswordShowsTheServersAnswer() = start {
        tap("Sign In")
        tap("Forgot Password")
        type("Email Address", "alice@example.com")
        // The keyboard's Go sends the link.
        compose.onNode(hasSetTextAction()).performImeAction()
        // The expected text holds the typed address, so the message must name the email that was
        // sent.
        waitFor("Password reset instructions were sent to alice@example.com")
    }

    @Test
    fun editProfileIsSavedOnTheServerAndShownBack() = openSetting("Edit Profile") {
        // The form holds Bob's city once it has loaded his profile.
        waitForField("Round Rock")
        type("City", "Austin")
        tap("Save")
        waitFor("Your profile has been updated")
        // Back on the settings page after the save.
        waitFor("Edit Profile")
        assertEquals("Austin", serverUser("bob@example.com", "eagle456").body()!!.city)
        tap("Edit Profile")
        // Reopening the form must show the value read back, Austin instead of Round Rock.
        waitForField("Austin")
    }

    @Test
    fun helpInSettingsOpensTheSupportMessenger() = openSetting("Help & Support") {
        // There is no wait: by the time the job runs, tapping the row has already presented the
        // messenger's Home space.
        assertEquals(IntercomSpace.Home, Intercom.client().presented.last())
    }

    @Test
    fun changePasswordThenSignInWithTheNewOne() = openSetting("Change Password") {
        type("New Password", "newpass99")
        type("Confirm Password", "newpass99")
        tap("Save")
        waitFor("Your password has been updated")
        // The old password now gets 401 while the new one signs bob in, so the change reached the
        // server and not only the screen.
        assertEquals(401, serverUser("bob@example.com", "eagle456").code())
        assertEquals("bob@example.com", serverUser("bob@example.com", "newpass99").body()!!.email)
    }

    @Test
    fun ghinConnectSavesTheNumber() = openSetting("GHIN Integration") {
        type("GHIN Number", "1234567")
        tap("Save")
        waitFor("GHIN has been updated")
        assertEquals("1234567", serverUser("bob@example.com", "eagle456").body()!!.ghinNumber)
    }

    @Test
    fun deleteAccountRemovesItThenShowsTheWelcomeScreen() = openSetting("Delete Account") {
        tap("Delete")
        waitFor("Create Account")
        assertEquals(401, serverUser("bob@example.com", "eagle456").code())
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)
        // Besides the server refusing bob, the saved auth token is gone from TelvoNoPreferences.
        assertNull(prefs.getString("auth_token", null))
    }

    /** The picked picture is decoded by ImageDecoder, which needs Robolectric's native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profilePhotoIsPickedCroppedInTheCircleAndUploaded() {
        // A 300 by 200 PNG in the cache dir stands as the gallery's pick; it is not square, so the
        // circle crop must cut a square from it.
        val picked = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        openSetting("Profile Image") {
            // The gallery button, the first of the page's two icon-only buttons; the gallery answers with the picture.
            waitFor("Save")
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))[0].performClick()
            // Robolectric runs no gallery: the intent the click started for a result is answered
            // with RESULT_OK and the file's Uri, as the picker would.
            scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))) }
            // Lets the screen take in the picture before Save is tapped.
            compose.waitForIdle()
            tap("Save")
            waitFor("Edit Profile")
            waitFor("Profile image has been updated")
            // The server holds the circle's square, cut from inside the picture.
            val avatar = ImageIO.read(URL(serverUser("bob@example.com", "eagle456").body()!!.avatarUrl).openStream())
            assertEquals(avatar.width, avatar.height)
            // The side may be anything from 100 to 200, and 200 is the picture's shorter side.
            assertTrue(avatar.height in 100..200)
        }
    }
}
