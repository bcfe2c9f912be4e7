/*
 * Drives the Courses tab from sign-in with FromStart's helpers: the search narrows the list by
 * name and then by postal code, and each button on the course details is checked by the intent it
 * starts, read back with started().
 */
package app.courses

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.google.android.gms.maps.model.LatLng
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextClearance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart

/** Courses from the app's start: search by name and postal code, a course's details, and Play. */
class CoursesJobTest : FromStart() {

    @Test
    fun searchByPostalCodeOpensTheCourseWithDirectionsCallAndPlay() {
        // The device's location, allowed: the tab shows the map (a plain host without Play services) under its list.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Set before start, so the location is in place when the Courses tab first loads.
        UserStore.location.value = LatLng(30.3, -97.8)
        start("alice@example.com", "birdie123") {
            tap("Courses")
            waitFor("Lakeside Municipal Golf Course", "Pecan Creek Links")
            search("lakeside")
            waitGone("Pecan Creek Links")
            // Clears the first text field, so the name query does not carry over into the
            // postal-code search.
            compose.onAllNodes(hasSetTextAction())[0].performTextClearance()
            search("78664")
            waitGone("Lakeside Municipal Golf Course")
            tap("Pecan Creek Links")
            waitFor("Course Details")
            tap("Tee Times")
            // Tee Times and Course Calendar open pages on the local test server, checked by their
            // URLs.
            assertEquals("http://localhost:8080/courses/pecan-creek/tee-sheet", started().data.toString())
            tap("Course Calendar")
            assertEquals("http://localhost:8080/courses/pecan-creek/calendar", started().data.toString())
            tap("Directions")
            // Directions goes to the maps app with a geo URI; only its prefix is checked.
            started().let {
                assertEquals("com.google.android.apps.maps", it.`package`)
                assert(it.data.toString().startsWith("geo:30.508,-97.6789?q=400"))
            }
            tap("Call")
            started().let {
                assertEquals(Intent.ACTION_DIAL, it.action)
                assertEquals("tel:512-555-0230", it.data.toString())
            }
            // Play Now must start ScorecardActivity with the course's id in courseID, as
            // StateCollectors.selectCourse builds it.
            tap("Play Now")
            started().let {
                assertEquals("com.example.telvono.ScorecardActivity", it.component?.className)
                assertEquals("fac-2", it.getStringExtra("courseID"))
            }
        }
    }
}
