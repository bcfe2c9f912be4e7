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
import androidx.compose.ui.geometry.Offset
import androidx.test.core.app.ActivityScenario
import app.actions.UserAction3
import app.profile.imagecrop.computeCrop
import app.telvono.viewmodels.ProfileViewModel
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

    /**
     * The photo page's picker result can't be decoded under Robolectric (ImageDecoder needs java.io
     * opened to it), so the picked picture is handed to the crop and the upload directly.
     */
    @Test
    fun profilePhotoIsCroppedInsideThePictureAndUploaded() {
        val user = testing.signIn("bob@example.com", "eagle456")
        val picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)
        val crop = computeCrop(picture, 1f, Offset.Zero)
        assertEquals(listOf(0, 0, 200, 200), listOf(crop.x, crop.y, crop.width, crop.height))
        var saved = false
        ProfileViewModel().handleEvent(UserAction3.UpdateAvatar(user.id!!,
            Bitmap.createBitmap(picture, crop.x, crop.y, crop.width, crop.height)) { saved = true })
        repeat(500) { if (!saved) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertTrue(serverUser("bob@example.com", "eagle456").body()!!.avatarUrl!!.endsWith("/avatars/${user.id}"))
    }
}
