/*
 * Drives Home end to end as Alice, against the backend that FromStart's rules serve. Server-side
 * setup runs first through api(), acting as another signed-in device. For example, Bob's
 * invitation exists before the app starts, so Home's first load already includes it. started()
 * reads the intent of the activity each tap launches, so the tests check intents rather than the
 * screens they open.
 */
package app.courses

import android.content.pm.PackageManager
import app.permission.PermissionState
import app.store.UserStore
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LivePlayer
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart

/** Home from the app's start: the user's card, live rounds, nearby courses, recent rounds, tournaments. */
class HomeJobTest : FromStart() {

    /** Bob starts a live round at Oak Hollow and invites Alice; returns its key. */
    private fun bobInvitesAlice(): String = api("bob@example.com", "eagle456").createLiveScorecard(
        CreateLiveScorecard(facilityKey = "fac-1", numberOfHoles = 18, players = listOf(LivePlayer(userKey = "usr-1")))
    ).execute().body()!!.liveScorecardKey

    @Test
    fun withoutLocationHomePromptsAndPlaysOrDeclinesAnInvitation() {
        // The invitation is created before launch so that Home lists it on its first load.
        val key = bobInvitesAlice()
        start("alice@example.com", "birdie123") {
            // Location permission is not granted in this test, so Home shows "No Location" instead
            // of nearby courses.
            waitFor("Alice Archer", "alice@example.com", "No Location", "Recent Rounds", "Pecan Creek Links", "Decline Invitation")
            tap("Open App Settings")
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
            tap("Play Now")
            // On an invitation, Play Now hands the invitation's key to the scorecard screen.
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
        // The permission and location are set before start, so Home's first load lists nearby
        // courses.
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        UserStore.location.value = LatLng(30.3, -97.8)
        start("alice@example.com", "birdie123") {
            waitFor("Nearby Courses", "Round Rock, TX / 16.10 Mi", "Happening Now", "Autumn Scramble")
            // Home asked for notifications; Alice allows them in the system dialog.
            scenario.onActivity {
                // Robolectric records the last permission request. Answering it as granted stands
                // in for the system dialog.
                val request = shadowOf(it).lastRequestedPermission
                assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
                it.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            }
            // Notifications come first in the list, followed by fine location.
            assertEquals(listOf(PermissionState.NOTIFICATIONS_ACCEPTED, PermissionState.LOCATION_FINE), UserStore.permissions.value)
            tap("Continue Round")
            assertTrue(started().getStringExtra("liveScorecardKey")!!.isNotEmpty())
            tap("Play Now")
            // Here Play Now passes a course id instead of a live scorecard key.
            assertEquals("fac-1", started().getStringExtra("courseID"))
            tap("Quit Round")
            // Quitting removes the live round from Home.
            waitGone("Continue Round")
            tap("Autumn Scramble")
            waitFor("Tournament Details")
        }
    }
}
