/*
 * These tests drive the home, courses and friends view models through their event handlers, then
 * poll until the expected state appears. That state is either the shared UserStore or a view
 * model's state flow. Every wait goes through waitFor. waitFor idles the main looper between
 * polls, so work the view models post to the main thread can run while the test thread waits. The
 * first two tests sign in against the rule's backend. The third starts its own local HttpServer
 * and points the API singletons at it, so it controls exactly what the user endpoint returns.
 */
package app.telvono.viewmodels

import android.os.Looper
import app.actions.CourseAction
import app.actions.UserAction2
import app.store.UserStore
import com.example.telvono.api.APIAccess
import com.example.telvono.api.requests.v1API
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress

/** The rules the home, courses and friends jobs rest on, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest {
    /**
     * As a JUnit rule it is set up before each test and torn down after it.
     */
    @get:Rule val backend = testing.BackendRule()

    /**
     * Checks up to roughly five seconds and idles the main looper between checks. The final assert
     * evaluates check once more, so a condition that never becomes true fails the test instead of
     * passing silently.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // The 20 ms sleep gives requests running off the main thread time to finish before the
        // next idle.
        while (!check() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assert(check())
    }

    @Test
    fun courseSearchUsesPostalCodeForDigitsAndNameOtherwise() {
        signIn("alice@example.com", "birdie123")
        UserStore.location.value = LatLng(30.3, -97.8)
        val vm = CoursesViewModel()
        // An all-digit query like "78664" is expected to match by postal code and yield exactly
        // one course.
        vm.onEvent(CourseAction.SearchCourses("78664"))
        waitFor { UserStore.courses.value.map { it.name } == listOf("Pecan Creek Links") }
        vm.onEvent(CourseAction.SearchCourses("lakeside"))
        waitFor { UserStore.courses.value.map { it.name } == listOf("Lakeside Municipal Golf Course") }
        // An empty query is expected to return all three of the server's courses.
        vm.onEvent(CourseAction.SearchCourses(""))
        waitFor { UserStore.courses.value.size == 3 }
    }

    @Test
    fun friendActionsChangeTheFriendState() {
        signIn("alice@example.com", "birdie123")
        val vm = UserDetailViewModel()
        // Counts success callbacks. Each wait expects exactly one more than before, so a missing
        // or doubled callback shows up as a timeout or a wrong later count.
        var done = 0
        vm.handleEvent(UserAction2.AcceptFriend("carol") { done++ })
        waitFor { done == 1 }
        vm.handleEvent(UserAction2.RemoveFriend("bob") { done++ })
        waitFor { done == 2 }
        // After one accept and one removal, only the accepted user remains in the shared friend
        // list.
        assertEquals(listOf("carol"), UserStore.friends.value.map { it.username })
        vm.handleEvent(UserAction2.AddFriend("dave") { done++ })
        waitFor { done == 3 }
        // Switching accounts makes the decline below come from the user who received the earlier
        // AddFriend request.
        signIn("dave@example.com", "fore4dave")
        vm.handleEvent(UserAction2.DeclineFriend("alice") { done++ })
        waitFor { done == 4 }
        // A second decline has no request left to decline: the server refuses and success is not called.
        vm.handleEvent(UserAction2.DeclineFriend("alice") { done++ })
        // Nothing is awaited here, so the test sleeps and idles once to give a wrongly made
        // callback the chance to raise the count before it is checked.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, done)
    }

    @Test
    fun statisticsFilterPicksTheMatchingResultsAndEmptyOnAMiss() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        // Any path ending in round_summaries gets an empty array. Every other path gets one user
        // whose statistics hold two entries: all_time with 36 holes and last_5 with 18.
        server.createContext("/") { ex ->
            val bytes = if (ex.requestURI.path.endsWith("round_summaries")) "[]".toByteArray() else
                """{"id":"u9","username":"zed","advanced_statistics":{"statistics":[
                   {"filter":"all_time","number_of_holes":36},{"filter":"last_5","number_of_holes":18}]}}""".toByteArray()
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            // These are process-wide settings, so every later call in this test goes to the local
            // server.
            APIAccess.baseUrl = "http://localhost:${server.address.port}/"
            APIAccess.isAuthenticated = true
            v1API = APIAccess.createService(null, null, "t")
            val vm = UserDetailViewModel()
            var seen = -1
            // The collector runs on the main dispatcher, so it only advances when waitFor idles
            // the looper. Filtering on the user id skips the view model's initial default state.
            val job = CoroutineScope(Dispatchers.Main).launch {
                vm.profileState.collect { if (it.currentUser.id == "u9") seen = it.filteredAdvancedScoringResults.numberOfHoles }
            }
            vm.handleEvent(UserAction2.GetUser("zed"))
            // With no filter chosen, the all_time entry is expected, giving 36.
            waitFor { seen == 36 }
            vm.handleEvent(UserAction2.SetAdvancedStatsFilter(LeaderboardTimeRange.LAST_5))
            waitFor { seen == 18 }
            vm.handleEvent(UserAction2.SetAdvancedStatsFilter(LeaderboardTimeRange.LAST_YEAR))
            // LAST_YEAR matches no entry in the response, so the filtered result is expected to be
            // empty, with 0 holes.
            waitFor { seen == 0 }
            // Cancelling stops the collector from outliving the test and its server.
            job.cancel()
        } finally { server.stop(0) }
    }
}
