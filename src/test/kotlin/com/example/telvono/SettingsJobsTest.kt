package com.example.telvono

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.telvono.api.APIAccess
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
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
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn

/** The settings jobs (and password recovery), each from the app's start against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private fun button(text: String) = compose.onNode(hasText(text) and hasClickAction())

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Signed in as bob, opens a row of the settings page. */
    private fun openSetting(row: String) {
        compose.onNodeWithContentDescription("Profile menu").performClick()
        button("Settings").performClick()
        compose.onNode(hasScrollAction()).performScrollToNode(hasText(row))
        button(row).performClick()
    }

    private fun serverUser(email: String, password: String) =
        APIAccess.createService(email, password, null).authenticateKUser().execute()

    @Test
    fun resetPasswordShowsTheServersAnswer() {
        ActivityScenario.launch(MainActivity::class.java).use {
            button("Sign In").performClick()
            button("Forgot Password").performScrollTo().performClick()
            compose.onNodeWithText("Email Address").performTextInput("alice@example.com")
            // The keyboard's Go sends the link.
            compose.onNodeWithText("Email Address").performImeAction()
            waitFor("Password reset instructions were sent to alice@example.com")
        }
    }

    @Test
    fun editProfileIsSavedOnTheServerAndShownBack() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            openSetting("Edit Profile")
            compose.onNodeWithText("City").performTextClearance()
            compose.onNodeWithText("City").performTextInput("Austin")
            button("Save").performClick()
            waitFor("Your profile has been updated")
            waitFor("Edit Profile")
            assertEquals("Austin", serverUser("bob@example.com", "eagle456").body()!!.city)
            button("Edit Profile").performClick()
            waitFor("Austin")
        }
    }

    @Test
    fun helpInSettingsOpensTheSupportMessenger() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            openSetting("Help & Support")
            assertEquals(IntercomSpace.Home, Intercom.client().presented.last())
        }
    }

    @Test
    fun changePasswordThenSignInWithTheNewOne() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            openSetting("Change Password")
            compose.onNodeWithText("New Password").performTextInput("newpass99")
            compose.onNodeWithText("Confirm Password").performTextInput("newpass99")
            button("Save").performClick()
            waitFor("Your password has been updated")
            assertEquals(401, serverUser("bob@example.com", "eagle456").code())
            assertEquals("bob@example.com", serverUser("bob@example.com", "newpass99").body()!!.email)
        }
    }

    @Test
    fun ghinConnectSavesTheNumber() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            openSetting("GHIN Integration")
            compose.onNodeWithText("GHIN Number").performTextInput("1234567")
            button("Save").performClick()
            waitFor("GHIN has been updated")
            assertEquals("1234567", serverUser("bob@example.com", "eagle456").body()!!.ghinNumber)
        }
    }

    @Test
    fun deleteAccountRemovesItThenShowsTheWelcomeScreen() {
        saveSignedIn("bob@example.com", "eagle456")
        ActivityScenario.launch(MainActivity::class.java).use {
            openSetting("Delete Account")
            button("Delete").performClick()
            waitFor("Create Account")
            assertEquals(401, serverUser("bob@example.com", "eagle456").code())
            val prefs = ApplicationProvider.getApplicationContext<Context>()
                .getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)
            assertNull(prefs.getString("auth_token", null))
        }
    }

    /** The picked picture is decoded by ImageDecoder, which needs Robolectric's native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun profilePhotoIsPickedCroppedInTheCircleAndUploaded() {
        saveSignedIn("bob@example.com", "eagle456")
        val picked = File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            openSetting("Profile Image")
            // The gallery button, the first of the page's two icon-only buttons; the gallery answers with the picture.
            compose.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
                and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription))[0].performClick()
            scenario.onActivity { shadowOf(it).receiveResult(shadowOf(it).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))) }
            compose.waitForIdle()
            button("Save").performClick()
            waitFor("Edit Profile")
            waitFor("Profile image has been updated")
            // The server holds the circle's square, cut from inside the picture.
            val avatar = ImageIO.read(URL(serverUser("bob@example.com", "eagle456").body()!!.avatarUrl).openStream())
            assertEquals(avatar.width, avatar.height)
            assertTrue(avatar.height in 100..200)
        }
    }
}
