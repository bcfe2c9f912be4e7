package app.courses

import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart

/** Home from the app's start: the user's card, live rounds, nearby courses, recent rounds, tournaments. */
class HomeJobTest : FromStart() {

    /** Bob starts a live round at Oak Hollow and invites Alice; returns its key. */
    private fun bobInvitesAlice(): String {
        val bob = APIAccess.createService("bob@example.com", "eagle456", null).authenticateKUser().execute().body()!!
        val body = """{"facility_key":"oak-hollow","number_of_holes":18,"players":[{"user_key":"usr-1"}]}"""
        val answer = OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/live_scorecards")
            .header("X-User-Email", bob.email!!).header("X-User-Token", bob.authToken!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        return JsonParser.parseString(answer).asJsonObject["id"].asString
    }

    @Test
    fun withoutLocationHomePromptsAndPlaysOrDeclinesAnInvitation() {
        val key = bobInvitesAlice()
        start("alice@example.com", "birdie123") {
            waitFor("Alice Archer", "alice@example.com", "No Location", "Recent Rounds", "Pecan Creek Links", "Decline Invitation")
            tap("Open App Settings")
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
            tap("Play Now")
            assertEquals(key, started().getStringExtra("liveScorecardKey"))
            tap("Decline Invitation")
            waitGone("Decline Invitation")
            // The user's active tournament opens its details.
            waitFor("My Tournaments")
            tap("Autumn Scramble")
            waitFor("Tournament Details")
            back()
            // A recent round opens its scorecard.
            tap("Pecan Creek Links")
            waitFor("Round Summary", "Post To GHIN")
        }
    }

    @Test
    fun withLocationHomeListsNearbyCoursesAndContinuesOrQuitsTheLiveRound() {
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        UserStore.location.value = LatLng(30.3, -97.8)
        start("alice@example.com", "birdie123") {
            waitFor("Nearby Courses", "Round Rock, TX / 16.10 Mi", "Happening Now", "Autumn Scramble")
            tap("Continue Round")
            assertTrue(started().getStringExtra("liveScorecardKey")!!.isNotEmpty())
            tap("Play Now")
            assertEquals("fac-1", started().getStringExtra("courseID"))
            tap("Quit Round")
            waitGone("Continue Round")
            tap("Autumn Scramble")
            waitFor("Tournament Details")
        }
    }
}
