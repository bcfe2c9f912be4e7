package com.example.telvono

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import app.store.UserStore
import com.google.android.gms.maps.model.LatLng
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import testing.FromStart

/** Every route a new user reaches from the app's start opens its screen, none is left blank. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the help link is a span of laid-out text
class NavigationTest : FromStart() {

    @Test
    fun signedOutEachAuthRouteOpensItsScreen() {
        start {
            tap("Sign In")
            tap("Forgot Password")
            waitFor("Reset Password")
            back()
            back()
            tap("Create Account")
            waitFor("Confirm Password")
            back()
            // "Get help." ends the welcome screen's help line.
            val line = compose.onNode(hasText("Get help.", substring = true))
            // The GetTextLayoutResult action fills the list it is handed, so the line's layout is
            // the list's first entry once the action returns.
            val layout = mutableListOf<TextLayoutResult>()
            line.performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            // The box of the character one past the start of "Get help." lies inside that link's
            // span, so a click at its centre lands on the link rather than on the line's other
            // text.
            val link = layout[0].getBoundingBox(layout[0].layoutInput.text.indexOf("Get help.") + 1)
            line.performTouchInput { click(link.center) }
            waitFor("Get Help")
            // Help's support link opens the messenger.
            tap("Contact Support")
            // The messenger records each space it presents; the last one must be its home space.
            assertEquals(IntercomSpace.Home, Intercom.client().presented.last())
        }
    }

    @Test
    fun signedInEachTabAndEachProfileMenuLinkOpensItsScreen() = start("alice@example.com", "birdie123") {
        tap("Tournaments")
        waitFor("Search tournaments...")
        tap("Courses")
        waitFor("Search Courses...")
        tap("Home")
        waitFor("Recent Rounds")
        tapIcon("Notifications")
        waitFor("Carol Chen wants to be your friend")
        // Each link straight from the menu, with a text only its screen shows once loaded.
        listOf(
            "Friends" to "Bob Baker", "Rounds" to "Pecan Creek Links", "My Profile" to "CHECK INS",
            "Advanced Stats" to "Scoring Average", "Personal Bests" to "Most Birdies",
            "Settings" to "Change Password"
        ).forEach { (link, text) ->
            menu(link)
            waitFor(text)
        }
    }

    /**
     * The app's graph, walked from the running app: each route is registered once, and each
     * destination, reached with seed ids (a graph's first screen through the graph's own route),
     * opens and shows something: a text of its own beyond the bars, or its web page.
     */
    @Test
    fun everyRouteIsRegisteredOnceAndNoneIsBlank() {
        // Near Austin, so the course lists (Courses, and Play which shows what Courses found) have courses.
        UserStore.location.value = LatLng(30.295, -97.795)
        // The finally puts the location back at the origin even when an assertion fails, so later
        // tests never start near the courses.
        try { start("alice@example.com", "birdie123") {
            waitFor("Recent Rounds")
            lateinit var nav: NavHostController
            scenario.onActivity { nav = navController(it) }
            // Walks nested graphs depth first and keeps each graph as well as its children, so
            // nested graphs' routes are checked for repeats too.
            fun all(g: NavGraph): List<NavDestination> = g.flatMap { if (it is NavGraph) listOf(it) + all(it) else listOf(it) }
            // A destination without a route fails here.
            val routes = all(nav.graph).map { it.route!! }
            // Equal only when no route repeats; a repeated route shows in the failure's
            // difference.
            assertEquals(routes.distinct(), routes)
            // Fills each {name} placeholder in a route; getValue throws for a name missing here,
            // so a new route argument needs an entry.
            val ids = mapOf("tournamentID" to "trn-1", "roundID" to "trd-1", "playerID" to "tp-1", "tournamentSponsorID" to "sp-1",
                "leaderboardID" to "lb-1", "teamKey" to "team-1", "scoringSystem" to "stroke", "scorecardKey" to "team-1",
                "entryCode" to "BAKE42", "courseID" to "fac-1", "scorecardID" to "rnd-1", "userID" to "usr-2", "gameID" to "rnd-1",
                "username" to "bob", "firstName" to "Bob", "competitionID" to "rnd-1", "liveScorecardID" to "", "notificationID" to "ntf-1")
            // The texts of the app's bars, including the empty text; a screen showing nothing
            // beyond these counts as blank.
            val bars = setOf("Home", "Tournaments", "Courses", "[TelvoNo]", "[Notifications]", "[Profile menu]", "[Drag handle]", "")
            all(nav.graph).filter { it !is NavGraph }.forEach { dest ->
                val parent = dest.parent!!
                // A nested graph's first screen is reached through the graph's own route, which
                // lands on its start destination; the root graph has no parent route, so its start
                // uses its own.
                val route = if (parent.startDestinationId == dest.id && parent !== nav.graph) parent.route!! else dest.route!!
                // For example, a route "x/{roundID}" is navigated as "x/trd-1".
                scenario.onActivity { nav.navigate(Regex("\\{(\\w+)\\}").replace(route) { ids.getValue(it.groupValues[1]) }) }
                compose.waitForIdle()
                // The screen reached must be the one meant, not another screen of its graph.
                assertEquals(dest.route, nav.currentDestination?.route)
                // Joined texts are split back on " | " and the bars' texts removed; either a text
                // of its own or a web page passes.
                waitUntil("${dest.route} is blank") { (texts().split(" | ") - bars).isNotEmpty() || webPageShown() }
            }
        } } finally { UserStore.location.value = LatLng(0.0, 0.0) }
    }

    /** The NavController that the app's NavHost registered with the activity's lifecycle. */
    @Suppress("UNCHECKED_CAST")
    private fun navController(activity: MainActivity): NavHostController {
        // The NavHost registers a lifecycle observer; LifecycleRegistry's private observerMap is
        // read by reflection to find the controller that observer holds in one of its fields.
        val observers = LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }.get(activity.lifecycle)
        // Throws when no observer holds a NavHostController.
        return (observers as Iterable<Map.Entry<Any, Any>>).firstNotNullOf { (observer, _) ->
            observer.javaClass.declaredFields.firstNotNullOfOrNull { f -> f.isAccessible = true; f.get(observer) as? NavHostController }
        }
    }

    private fun webPageShown(): Boolean {
        // Walks the view tree from the decor view and stops at the first WebView.
        fun find(v: View): Boolean = v is WebView || (v as? ViewGroup)?.let { g -> (0 until g.childCount).any { find(g.getChildAt(it)) } } == true
        var shown = false
        scenario.onActivity { shown = find(it.window.decorView) }
        return shown
    }
}
