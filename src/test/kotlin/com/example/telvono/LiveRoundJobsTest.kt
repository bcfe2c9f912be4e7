package com.example.telvono

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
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

            // Plus reaches the server after the score's debounce; the fairway stat goes to its own field.
            click(hasContentDescription("add"))
            click(hasText("Hit"))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
            waitUntil { fetch(key).rounds.first().scores.first().score == 1 }
            assertEquals(HitInRegulation.HIT, fetch(key).rounds.first().scores.first().advancedScoring.fairway)
        }
    }
}
