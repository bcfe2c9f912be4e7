package app.tournament

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso.pressBack
import app.store.UserStore
import com.example.telvono.MainActivity
import com.example.telvono.R
import com.google.android.gms.maps.model.LatLng
import io.intercom.android.sdk.Intercom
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

/** The tournament jobs, each from the app's start (signed in, the Tournaments tab) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class TournamentJobsTest {
    @get:Rule(order = 0) val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    private fun shown(m: SemanticsMatcher) = compose.onAllNodes(m).fetchSemanticsNodes().isNotEmpty()

    // Server answers arrive on OkHttp's threads and reach the screen through the main looper; the
    // screen is small, so a lazy list is scrolled to what it may hold further down.
    private fun waitFor(text: String, gone: Boolean = false) = compose.waitUntil(10_000) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        if (!gone && !shown(hasText(text))) compose.onAllNodes(hasScrollToNodeAction()).fetchSemanticsNodes().indices.forEach {
            runCatching { compose.onAllNodes(hasScrollToNodeAction())[it].performScrollToNode(hasText(text)) }
        }
        shown(hasText(text)) != gone
    }

    // Scrolled into view and tapped (through its click action: the bottom bar may lie over it).
    private fun tap(m: SemanticsMatcher) = compose.onAllNodes(m)[0].apply { runCatching { performScrollTo() } }
        .performSemanticsAction(SemanticsActions.OnClick)
    private fun tap(text: String) { waitFor(text); tap(hasText(text)) }

    private lateinit var app: ActivityScenario<MainActivity>

    /** Signed in as [email], the app started and the Tournaments tab open. */
    private fun tournamentsTab(email: String, password: String, job: () -> Unit) {
        saveSignedIn(email, password)
        // The device's last known position, near Austin (Play services' location client has no fix under Robolectric).
        UserStore.location.value = LatLng(30.295, -97.795)
        try {
            ActivityScenario.launch(MainActivity::class.java).use {
                app = it
                tap(hasText("Tournaments") and hasClickAction())
                job()
            }
        } finally {
            UserStore.location.value = LatLng(0.0, 0.0)
        }
    }

    @Test
    fun browseLiveMineUpcomingAndPastAndSearchByName() = tournamentsTab("alice@example.com", "birdie123") {
        // Live now (with its scorecard), her own, and the upcoming ones near Austin.
        waitFor("Open live scorecard")
        waitFor("My Tournaments")
        waitFor("Winter Classic")
        compose.onNode(hasSetTextAction()).performTextInput("winter")
        compose.onNode(hasSetTextAction()).performImeAction()
        // Only the Winter Classic matches, so the live Autumn Scramble leaves the list.
        waitFor("Open live scorecard", gone = true)
        waitFor("Winter Classic")
        // Near San Diego, with the search cleared: the finished tournament is under past ones.
        UserStore.location.value = LatLng(32.72, -117.23)
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        tap(hasContentDescription("cancel"))
        waitFor("Past Tournaments")
        waitFor("Spring Member-Guest")
    }

    @Test
    fun detailsOpenARoundAndTheTeamWhosePlayerIsEditedAndSaved() = tournamentsTab("alice@example.com", "birdie123") {
        tap("Autumn Scramble")
        waitFor("Tournament Details")
        tap("Round 1")
        waitFor("Tournament Details", gone = true)
        // The round's page: the round's card and her team's scores on it.
        waitFor("Oak Hollow Golf Club")
        waitFor("Alice Archer")
        pressBack()
        tap(hasContentDescription("MY TEAM"))
        waitFor("ACE123")
        tap("Alice Archer")
        waitFor("Player Details")
        waitFor("Archer")
        compose.onNode(hasSetTextAction() and hasText("Archer")).performTextReplacement("Archer-Lee")
        tap(hasText("Save") and hasClickAction())
        // Saved on the server, the team's page shows the new name.
        waitFor("Alice Archer-Lee")
    }

    @Test
    fun leaderboardsRankTheTeamsAndOpenATeamsAndAMatchsResult() = tournamentsTab("bob@example.com", "eagle456") {
        tap("Autumn Scramble")
        // The details page draws its actions while it loads, before they carry the tournament's id.
        waitFor("Round 1")
        tap(hasContentDescription("LEADERBOARDS"))
        waitFor("Gross")
        tap("Bakers")
        waitFor("Result Details")
        // The result's scorecard: the six holes Bob's team has played (best ball), from the server's scores.
        waitFor("28")
        pressBack()
        // The match-play board, and a match's result: both teams' cards.
        tap("Gross")
        tap("Match Play")
        tap("Archers 4 UP")
        waitFor("Result Details")
        waitFor("Bob Baker")
    }

    @Test
    fun sponsorsAndExternalLinksOpenTheirPages() = tournamentsTab("alice@example.com", "birdie123") {
        tap("Autumn Scramble")
        // The tournament's own link opens in the browser.
        tap("Rules")
        assertEquals("https://example.com/rules", startedUrl())
        tap("Sponsors")
        waitFor("Creekside Motors")
        tap("Hollow Brewing")
        waitFor("Sponsor Details")
        tap("Sponsor Website")
        assertEquals("https://example.com/hollow", startedUrl())
    }

    @Test
    fun registerAndTheEventSiteOpenTheirWebPagesAndHelpTheMessenger() = tournamentsTab("carol@example.com", "par3carol") {
        val base = ApplicationProvider.getApplicationContext<Application>().getString(R.string.user_base)
        tap("Winter Classic")
        tap(hasContentDescription("REGISTER NOW"))
        compose.waitUntil(5_000) { webPage() == "$base/event/trn-2/register" }
        pressBack()
        tap("Event Site")
        compose.waitUntil(5_000) { webPage() == "$base/event/trn-2" }
        pressBack()
        val presented = Intercom.client().presented.size
        tap("Help & Support")
        assertEquals(presented + 1, Intercom.client().presented.size)
    }

    @Test
    fun joinByCodeTakesOverAPlayerAndOpensTheTeamsTournament() = tournamentsTab("carol@example.com", "par3carol") {
        tap(hasText("Join by code") and hasClickAction())
        compose.onNode(hasSetTextAction()).performTextInput("BAKE4")
        // The rule: a code has six characters or more.
        compose.onNode(hasText("Continue") and hasClickAction()).assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNode(hasText("Continue") and hasClickAction()).assertIsEnabled()
        tap(hasText("Continue") and hasClickAction())
        // The team's players: Carol takes over Dave's place (no account holds it).
        waitFor("Dave Diaz")
        tap("Dave Diaz")
        tap(hasText("Sync") and hasClickAction())
        waitFor("Tournament Details")
        waitFor("Autumn Scramble")
        // Now on the team.
        waitFor("MY TEAM")
    }

    private fun startedUrl() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.dataString

    /** The address the web page on screen loaded. */
    private fun webPage(): String? {
        ShadowLooper.idleMainLooper()
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var url: String? = null
        app.onActivity { url = find(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
        return url
    }
}
