package com.example.telvono

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.example.data.models.HitInRegulation
import com.example.telvono.api.APIAccess
import com.google.android.gms.maps.model.LatLng
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.BackendRule
import testing.FirebaseSessionsRule
import testing.saveSignedIn
import java.time.Duration

/** The live-round jobs, each from the app's start: MainActivity hands ScorecardActivity its intent. */
@RunWith(RobolectricTestRunner::class)
class LiveRoundJobsTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private fun click(matcher: SemanticsMatcher) =
        compose.onAllNodes(matcher and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)

    // Server answers arrive on OkHttp's threads and reach the screen through the main looper.
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        condition()
    }

    private fun waitFor(text: String) = waitUntil { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Signed in with the device's location known; taps [button] on Home and returns the intent it starts. */
    private fun startFromHome(button: String): Intent {
        val user = saveSignedIn("alice@example.com", "birdie123")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        UserStore.location.value = LatLng(30.3, -97.8)
        lateinit var intent: Intent
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitFor(button)
            click(hasText(button))
            scenario.onActivity { intent = shadowOf(it).nextStartedActivity }
        }
        api = APIAccess.createService(user.email, null, user.authToken)
        return intent
    }

    private lateinit var api: com.example.telvono.api.TelvoNoAPI

    private fun fetch(key: String) = api.getLiveScorecardDetails(key).execute().body()!!
    private fun first(key: String) = fetch(key).rounds.first().scores.first()

    /** Turns the statistics widget to its [page] ([label]'s) and taps that page's plus. */
    private fun addStat(label: String, page: Int) {
        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Putts") or hasText("Sand Shots")))[0].performScrollToIndex(page)
        waitFor(label)
        val at = onPage(hasText(label)).fetchSemanticsNode().boundsInRoot
        onPage(hasContentDescription("add") and hasClickAction(), below = at.bottom).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The first [matcher] node that shows on the screen (the pager's other pages lie beside it), under [below]. */
    private fun onPage(matcher: SemanticsMatcher, below: Float = 0f) = compose.onAllNodes(matcher).let { nodes ->
        val width = compose.onRoot().fetchSemanticsNode().size.width
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.width > 0 && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width && it.boundsInRoot.top >= below }]
    }

    @Test
    fun playSetsUpTheRoundOnTheServerThenScoresAndStatsReachIt() {
        val intent = startFromHome("Play Now")
        assertEquals(ScorecardActivity::class.java.name, intent.component?.className)
        assertEquals("fac-1", intent.getStringExtra("courseID"))
        ActivityScenario.launch<ScorecardActivity>(intent).use { scenario ->
            waitFor("Oak Hollow Golf Club")
            click(hasText("Start Round"))
            waitFor("PAR 4")
            lateinit var activity: ScorecardActivity
            scenario.onActivity { activity = it }
            val key = activity.getScorecardViewModel().scorecard.value.liveScorecardKey
            assertEquals(18, fetch(key).rounds.first().scores.size)

            // Plus twice and minus once: the score reaches the server after its debounce.
            click(hasContentDescription("add"))
            click(hasContentDescription("add"))
            click(hasContentDescription("minus"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
            waitUntil { first(key).score == 1 }

            // The map's statistics widget: fairway and green turn its page; each stat reaches its own field.
            click(hasText("Hit"))
            waitUntil { first(key).advancedScoring.fairway == HitInRegulation.HIT }
            waitFor("Green")
            compose.mainClock.advanceTimeBy(800)
            onPage(hasText("Left") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            waitUntil { first(key).advancedScoring.green == HitInRegulation.LEFT }
            addStat("Putts", 2)
            waitUntil { first(key).advancedScoring.putts == 1 }
            addStat("Sand Shots", 3)
            waitUntil { first(key).advancedScoring.sandShots == 1 }
            addStat("Penalties", 4)
            waitUntil { first(key).advancedScoring.penalties == 1 }
            val stats = first(key).advancedScoring
            assertEquals(listOf(HitInRegulation.HIT, HitInRegulation.LEFT), listOf(stats.fairway, stats.green))
            assertEquals(listOf(1, 1, 1, 1), listOf(first(key).score, stats.putts, stats.sandShots, stats.penalties))
        }
    }
}
