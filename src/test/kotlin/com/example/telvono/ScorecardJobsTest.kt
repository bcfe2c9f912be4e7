package com.example.telvono

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performScrollToIndex
import com.example.data.models.HitInRegulation
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.example.data.models.LiveScoreUpdate
import database.DatabaseProvider
import kotlinx.coroutines.runBlocking
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.FromStart

/** The live round's jobs from the app's start: Home's Play Now hands ScorecardActivity its intent. */
class ScorecardJobsTest : FromStart() {
    private lateinit var card: ActivityScenario<ScorecardActivity>
    private val api by lazy { api("alice@example.com", "birdie123") }

    @After
    fun forgetLocationAndUnits() {
        UserStore.location.value = LatLng(0.0, 0.0)
        app.golf.GolfUtils.useMetric = false
    }

    /** Signed in (alice unless told) with the device's location known, Play Now on Home; [job] runs in the ScorecardActivity it starts. */
    private fun play(email: String = "alice@example.com", password: String = "birdie123", job: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        UserStore.location.value = LatLng(30.3, -97.8)
        start(email, password) {
            open("Play Now") {
                // Start Round is enabled once the course has loaded.
                waitEnabled("Start Round")
                job()
            }
        }
    }

    /** Taps [button] on Home and runs [job] in the ScorecardActivity its intent starts. */
    private fun open(button: String, job: () -> Unit) {
        tap(button)
        ActivityScenario.launch<ScorecardActivity>(started()).use { card = it; job() }
    }

    /**
     * Taps [node], picked from one look at the screen: Home's window lies under this one and gains or loses controls as it
     * reloads, so an index into a later look may name another node.
     */
    private fun tap(node: SemanticsNode) =
        compose.onAllNodes(SemanticsMatcher("node ${node.id}") { it.id == node.id })[0].performSemanticsAction(SemanticsActions.OnClick)

    /** A row whose texts include [text] (a picker's or a list's row). */
    private fun tapRow(text: String) {
        waitFor(text)
        compose.mainClock.advanceTimeBy(800)
        tap(compose.onAllNodes(hasText(text, substring = true) and hasClickAction()).fetchSemanticsNodes().last())
    }

    /** The unlabelled button at the end of [text]'s row (a player's add/remove button). */
    private fun tapButtonBeside(text: String) {
        waitFor(text)
        compose.mainClock.advanceTimeBy(800)
        val label = compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val beside = buttons.indexOfLast {
            it.boundsInRoot.top < label.bottom && it.boundsInRoot.bottom > label.top && it.boundsInRoot.left >= label.right &&
                it.boundsInRoot.right <= label.left + 411 && // on the same page of a pager
                it.config.getOrNull(SemanticsProperties.Text) == null && it.config.getOrNull(SemanticsProperties.ContentDescription) == null
        }
        tap(buttons[beside])
    }

    private fun liveKey(): String {
        var key = ""
        waitUntil("no live scorecard") { card.onActivity { key = it.getScorecardViewModel().scorecard.value.liveScorecardKey }; key != "" }
        return key
    }

    /**
     * The play bar's icon [n] places before its next-hole button (the bar holds leaderboard, settings, next hole; its icons carry no
     * text or description), once the screen holds one bar.
     */
    private fun tapBarIcon(n: Int) {
        val isNext = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith("HOLE ") } == true }
        waitUntil("no single next-hole button") { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().count(isNext) == 1 }
        compose.mainClock.advanceTimeBy(800)
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        tap(buttons[buttons.indexOfFirst(isNext) - n])
    }

    private fun openSettings() {
        tapBarIcon(1)
        waitFor("Add players")
    }

    private fun server(key: String) = api.getLiveScorecardDetails(key).execute().body()!!

    @Test
    fun setUpTheBackNineFromTheWhiteTeesWithAFriend() = play {
        waitFor("Oak Hollow Golf Club")
        tap("9 Holes")
        tapRow("Holes 1-9")
        tapRow("Holes 10-18")
        tapRow("Blue")
        tapRow("White")
        tap("Players")
        tapRow("Bob Baker")
        tap("Continue")
        waitFor("Bob Baker")
        tap("Start Round")
        waitFor("PAR 4")
        val round = server(liveKey())
        assertEquals(9, round.rounds.first().scores.size)
        assertEquals(10, round.rounds.first().scores.first().hole)
        assertEquals("oak-hollow-tee-2", round.tee.teeKey)
        assertEquals(setOf("usr-1", "usr-2"), round.players.map { it.userKey }.toSet())
    }

    private fun first(key: String) = server(key).rounds.first().scores.first()

    /** The first [matcher] node that shows on the screen (the pager's other pages lie beside it), under [below]. */
    private fun onPage(matcher: SemanticsMatcher, below: Float = 0f) = compose.onAllNodes(matcher).fetchSemanticsNodes().let { nodes ->
        val width = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last().size.width // Home's window lies under this one
        nodes[nodes.indexOfFirst { it.boundsInRoot.width > 0 && it.boundsInRoot.left >= 0 && it.boundsInRoot.right <= width && it.boundsInRoot.top >= below }]
    }

    /** Turns the statistics widget to its [page] ([label]'s) and taps that page's plus. */
    private fun addStat(label: String, page: Int) {
        compose.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Putts") or hasText("Sand Shots")))[0].performScrollToIndex(page)
        waitFor(label)
        val at = onPage(hasText(label)).boundsInRoot
        tap(onPage(hasContentDescription("add") and hasClickAction(), below = at.bottom))
    }

    @Test
    fun playSetsUpTheRoundOnTheServerThenScoresAndStatsReachIt() = play {
        card.onActivity {
            assertEquals(ScorecardActivity::class.java.name, it.intent.component?.className)
            assertEquals("fac-1", it.intent.getStringExtra("courseID"))
        }
        waitFor("Oak Hollow Golf Club")
        tap("Start Round")
        waitFor("PAR 4")
        val key = liveKey()
        assertEquals(18, server(key).rounds.first().scores.size)

        // Plus twice and minus once: the score reaches the server after its debounce.
        tapIcon("add")
        tapIcon("add")
        tapIcon("minus")
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500))
        waitUntil("no score of 1 on the server") { first(key).score == 1 }

        // The map's statistics widget: fairway and green turn its page; each stat reaches its own field.
        tap("Hit")
        waitUntil("no fairway hit") { first(key).advancedScoring.fairway == HitInRegulation.HIT }
        waitFor("Green")
        compose.mainClock.advanceTimeBy(800)
        tap(onPage(hasText("Left") and hasClickAction()))
        waitUntil("no green left") { first(key).advancedScoring.green == HitInRegulation.LEFT }
        addStat("Putts", 2)
        waitUntil("no putt") { first(key).advancedScoring.putts == 1 }
        addStat("Sand Shots", 3)
        waitUntil("no sand shot") { first(key).advancedScoring.sandShots == 1 }
        addStat("Penalties", 4)
        waitUntil("no penalty") { first(key).advancedScoring.penalties == 1 }
        val stats = first(key).advancedScoring
        assertEquals(listOf(HitInRegulation.HIT, HitInRegulation.LEFT), listOf(stats.fairway, stats.green))
        assertEquals(listOf(1, 1, 1, 1), listOf(first(key).score, stats.putts, stats.sandShots, stats.penalties))
    }

    @Test
    fun playersAreAddedRemovedAndInvitedDuringTheRound() = play {
        tap("Start Round")
        val key = liveKey()
        openSettings()
        tap("Add players")
        tapRow("Bob Baker")
        waitUntil("Bob is not on the server's scorecard") { server(key).players.any { it.userKey == "usr-2" } }
        tap("Continue")
        tapButtonBeside("Bob Baker")
        waitUntil("Bob stays on the server's scorecard") { server(key).players.none { it.userKey == "usr-2" } }
        tap("Add players")
        tap("Invite")
        type("First Name", "Dave")
        type("Last Name", "Diaz")
        type("Email Address", "dave@example.com")
        tap("Invite")
        waitFor("PAR 4")
        // Dave already plays here: the invitation reaches him as a friend request.
        waitUntil("no invite for Dave") {
            api("dave@example.com", "fore4dave").getNotifications().execute().body()!!.friendship.orEmpty().isNotEmpty()
        }
    }

    @Test
    fun notesThenSubmitFinalizeTheRoundAndHomeShowsIt() = play {
        tap("9 Holes")
        tap("Start Round")
        val key = liveKey()
        // Nine holes of 4 entered on the player's other device reach the open scorecard.
        val round = server(key).rounds.first()
        round.scores.forEach { api.updateScore(key, round.playerKey, LiveScoreUpdate(it.scoreKey, it.hole, 4)).execute() }
        openSettings()
        tap("Notes")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Windy back nine")
        tap("Continue")
        card.onActivity { assertEquals("Windy back nine", it.getScorecardViewModel().state.value.roundNotes) }
        tap("Finish & Submit")
        waitFor("Submit")
        tap("Submit")
        waitUntil("the round stays open") { server(key).status == "finalized" }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        lateinit var home: android.content.Intent
        waitUntil("Home is not opened") {
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == MainActivity::class.java.name }?.also { home = it } != null
        }
        ActivityScenario.launch<MainActivity>(home).use {
            waitFor("36")
        }
    }

    @Test
    fun theTournamentRoundShowsItsLeaderboardHoleSponsorAndFullScorecard() = start("alice@example.com", "birdie123") {
        tap("Tournaments")
        tap("Autumn Scramble")
        open("Open live scorecard") {
            waitFor("PAR 4")
            // The bottom bar's leaderboard: the server's teams with their totals.
            tapBarIcon(2)
            waitFor("Leaderboards", "Archers", "Bakers", "+4")
            card.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Hole 7's sponsor: its banner opens the sponsor's website.
            tap(compose.onAllNodes(hasText("7") and hasClickAction()).fetchSemanticsNodes().last())
            compose.mainClock.advanceTimeBy(1500)
            waitFor("HOLE 8")
            // Tappable images: no text, description or role of their own.
            val images = compose.onAllNodes(hasClickAction() and SemanticsMatcher("an image") { node ->
                listOf(SemanticsProperties.Text, SemanticsProperties.ContentDescription, SemanticsProperties.Role).none { it in node.config }
            })
            waitUntil("no sponsor banner") { images.fetchSemanticsNodes().size == 2 }
            images[0].performSemanticsAction(SemanticsActions.OnClick)
            assertEquals("https://example.com/creekside", started().dataString)
            // The hole card's view switcher (map, then the full scorecard): the nine holes played, 36 out.
            tapButtonBeside("PAR 3")
            waitFor("OUT", "IN", "TOTAL", "36")
        }
    }

    @Test
    fun theMapShowsThePinAndTargetDistancesCachesTheCourseShapesAndTakesItsOptions() = play {
        tap("Start Round")
        // From the device (30.3, -97.8) to hole 1's pin, which starts on its green centre.
        waitFor("TO PIN", "283", "yds")
        // View centres the map on the pin: the target at the centre lies as far as the pin.
        tap("View")
        waitFor("TO TARGET")
        assertEquals(2, compose.onAllNodes(hasText("283")).fetchSemanticsNodes().size)
        // The course's iGolf shapes, fetched for the map, are cached in Room.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shapes = (DatabaseProvider.getInstance(app).getDatabase() as TelvoNoDatabase).liveScoreDao()
        waitUntil("no shapes cached") { runBlocking { shapes.getIGolf("ig-101").isNotEmpty() } }
        openSettings()
        tap("Maps")
        tap("Normal")
        tap("Meters")
        card.onActivity { it.onBackPressedDispatcher.onBackPressed(); it.onBackPressedDispatcher.onBackPressed() }
        waitFor("meters")
        val prefs = app.getSharedPreferences("TelvoNoPreferences", android.content.Context.MODE_PRIVATE)
        assertEquals("NORMAL", prefs.getString("map_style", null))
        assertEquals(true, prefs.getBoolean("use_metric", false))
        // Centre makes the map's centre the origin (tracking off): neither distance is left to show.
        tapIcon("center")
        waitGone("TO PIN")
        waitGone("TO TARGET")
    }

    /** Mark shows only for the developer account (the map's debug gate). */
    @Test
    fun markStoresTheShotInRoomForTheScorecardAndHole() = play("developer@company.example", "mark5shots") {
        tap("Start Round")
        val key = liveKey()
        tap("Mark")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val shots = (DatabaseProvider.getInstance(app).getDatabase() as TelvoNoDatabase).golfShapeDao()
        waitUntil("no shot stored") { runBlocking { shots.getLiveScoreShots(key) }.isNotEmpty() }
        val shot = runBlocking { shots.getLiveScoreShots(key) }.single()
        assertEquals(0, shot.holeIndex)
        // The mark is the hole's stroke: the server's first hole holds it.
        val developer = api("developer@company.example", "mark5shots")
        val first = { developer.getLiveScorecardDetails(key).execute().body()!!.rounds.first().scores.first() }
        assertEquals(first().scoreKey, shot.score_key)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3500)) // the score's save waits 3 s
        waitUntil("no stroke on the server") { first().score == 1 }
    }
}
