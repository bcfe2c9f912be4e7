package app.courses

import testing.signIn
import testing.pageRules
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.permission.PermissionState
import app.store.UserStore
import app.telvono.viewmodels.HomeViewModel
import com.example.telvono.api.APIAccess
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private val composeRule = createComposeRule()
    @get:Rule val rules = pageRules(testing.BackendRule(), composeRule)

    /** Bob starts a live round at Oak Hollow and invites Alice; returns its key. */
    private fun bobInvitesAlice(): String {
        val bob = signIn("bob@example.com", "eagle456")
        val body = """{"facility_key":"oak-hollow","number_of_holes":18,"players":[{"user_key":"usr-1"}]}"""
        val answer = OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/live_scorecards")
            .header("X-User-Email", bob.email!!).header("X-User-Token", bob.authToken!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        return JsonParser.parseString(answer).asJsonObject["id"].asString
    }

    @Test
    fun withoutLocationHomeShowsRoundsInvitationAndThePrompt() {
        val key = bobInvitesAlice()
        signIn("alice@example.com", "birdie123")
        UserStore.permissions.value = emptyList()
        composeRule.setContent { HomePage(HomeViewModel(), rememberNavController()) }
        composeRule.waitForText("Recent Rounds")
        composeRule.waitForText("Pecan Creek Links")
        composeRule.waitForText("No Location")
        composeRule.waitForText("Decline Invitation")
        composeRule.onNodeWithText("Play Now").performScrollTo().performClick()
        val play: Intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(key, play.getStringExtra("liveScorecardKey"))
        composeRule.onNodeWithText("Decline Invitation").performScrollTo().performClick()
        composeRule.waitUntil(5000) { composeRule.onAllNodes(androidx.compose.ui.test.hasText("Decline Invitation")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun withLocationHomeShowsNearbyCourses() {
        signIn("alice@example.com", "birdie123")
        UserStore.permissions.value = listOf(PermissionState.LOCATION_FINE)
        UserStore.location.value = LatLng(30.3, -97.8)
        composeRule.setContent { HomePage(HomeViewModel(), rememberNavController()) }
        composeRule.waitForText("Nearby Courses")
        composeRule.waitForText("Oak Hollow Golf Club")
    }
}
