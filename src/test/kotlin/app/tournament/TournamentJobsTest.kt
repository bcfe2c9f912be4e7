package app.tournament

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.example.telvono.R
import com.google.android.gms.maps.model.LatLng
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import testing.FromStart

/** The tournament jobs, each from the app's start (signed in, the Tournaments tab) against the replacement server. */
class TournamentJobsTest : FromStart() {

    /** Signed in as [email], the app started and the Tournaments tab open. */
    private fun tournamentsTab(email: String, password: String, job: () -> Unit) {
        // The device's last known position, near Austin (Play services' location client has no fix under Robolectric).
        UserStore.location.value = LatLng(30.295, -97.795)
        // The finally block puts the position back to 0,0 so the next test does not start near
        // Austin.
        try {
            start(email, password) {
                tap("Tournaments")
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
        search("winter")
        // Only the Winter Classic matches, so the live Autumn Scramble leaves the list.
        waitGone("Open live scorecard")
        waitFor("Winter Classic")
        // Near San Diego, with the search cleared: the finished tournament is under past ones.
        UserStore.location.value = LatLng(32.72, -117.23)
        // The field is emptied before the cancel icon is pressed, so the search ends with no
        // query.
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        tapIcon("cancel")
        waitFor("Past Tournaments")
        waitFor("Spring Member-Guest")
    }

    @Test
    fun detailsOpenARoundAndTheTeamWhosePlayerIsEditedAndSaved() = tournamentsTab("alice@example.com", "birdie123") {
        tap("Autumn Scramble")
        waitFor("Tournament Details")
        tap("Round 1")
        // Waits until the details page is gone before checking the round's page.
        waitGone("Tournament Details")
        // The round's page: the round's card and her team's scores on it.
        waitFor("Oak Hollow Golf Club")
        waitFor("Alice Archer")
        back()
        tapIcon("MY TEAM")
        waitFor("ACE123")
        tap("Alice Archer")
        waitFor("Player Details")
        waitForField("Archer")
        // Matches only the field whose text is Archer, the last name.
        compose.onNode(hasSetTextAction() and hasText("Archer")).performTextReplacement("Archer-Lee")
        tap("Save")
        // Saved on the server, the team's page shows the new name.
        waitFor("Alice Archer-Lee")
    }

    @Test
    fun leaderboardsRankTheTeamsAndOpenATeamsAndAMatchsResult() = tournamentsTab("bob@example.com", "eagle456") {
        tap("Autumn Scramble")
        // The details page draws its actions while it loads, before they carry the tournament's id.
        waitFor("Round 1")
        tapIcon("LEADERBOARDS")
        waitFor("Gross")
        tap("Bakers")
        waitFor("Result Details")
        // The result's scorecard: the six holes Bob's team has played (best ball), from the server's scores.
        waitFor("28")
        back()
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
        // startedUrl takes the next intent the app started, so each link is checked right after
        // its own tap.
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
        // Web pages are addressed from the app's user_base string plus the event's path.
        val base = ApplicationProvider.getApplicationContext<Application>().getString(R.string.user_base)
        tap("Winter Classic")
        tapIcon("REGISTER NOW")
        // The WebView loads after the tap, so this polls webPage until the address matches.
        waitUntil("no registration page") { webPage() == "$base/event/trn-2/register" }
        back()
        tap("Event Site")
        waitUntil("no event site") { webPage() == "$base/event/trn-2" }
        back()
        // Intercom presentations are counted before and after: the help tap must add exactly one.
        val presented = Intercom.client().presented.size
        tap("Help & Support")
        assertEquals(presented + 1, Intercom.client().presented.size)
    }

    @Test
    fun joinByCodeTakesOverAPlayerAndOpensTheTeamsTournament() = tournamentsTab("carol@example.com", "par3carol") {
        tap("Join by code")
        // Five characters, so Continue must stay disabled.
        compose.onNode(hasSetTextAction()).performTextInput("BAKE4")
        // The rule: a code has six characters or more.
        compose.onNode(hasText("Continue") and hasClickAction()).assertIsNotEnabled()
        // Appended to BAKE4, making six characters.
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNode(hasText("Continue") and hasClickAction()).assertIsEnabled()
        tap("Continue")
        // The team's players: Carol takes over Dave's place (no account holds it).
        waitFor("Dave Diaz")
        tap("Dave Diaz")
        tap("Sync")
        waitFor("Tournament Details")
        waitFor("Autumn Scramble")
        // Now on the team.
        waitFor("MY TEAM")
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call sees only what was started
     * since the last call. It gives null when nothing was started.
     */
    private fun startedUrl() = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity?.dataString

    /** The address the web page on screen loaded. */
    private fun webPage(): String? {
        // Pending main-thread work runs first, so the page's load has happened.
        ShadowLooper.idleMainLooper()
        // Depth-first search of the view tree for the first WebView. Null if there is none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var url: String? = null
        // onActivity runs the block on the main thread; the address is handed out through url.
        scenario.onActivity { url = find(it.window.decorView)?.let { web -> shadowOf(web).lastLoadedUrl } }
        return url
    }
}
