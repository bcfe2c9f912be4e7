/*
 * A live scorecard is created through the API by one user, with a second player on it. It is then
 * opened in ScorecardActivity from the Continue Round button on home. Changes are then made
 * through the API: a score from the second player, a player added, and nine scores followed by
 * finalizing. After each change, the test waits for the activity's scorecard view model to reflect
 * it through the backend's channel. The order matters: the activity must be subscribed to the
 * scorecard's channel before any change is sent, or the events would be missed.
 */
package com.example.telvono

import androidx.test.core.app.ActivityScenario
import com.example.data.models.LiveScoreUpdate
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LivePlayer
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import testing.FromStart

/**
 * ScorecardActivity opened on a live scorecard of the replacement server, and what each event of
 * the scorecard's channel changes in the open scorecard.
 */
class ScorecardActivityTest : FromStart() {

    @Test
    fun liveScorecardOpensAndFollowsItsChannelEvents() {
        // There are two signed-in clients, so one score change comes from a player other than the
        // one viewing.
        val aliceApi = api("alice@example.com", "birdie123")
        val bobApi = api("bob@example.com", "eagle456")
        val created = aliceApi.createLiveScorecard(
            CreateLiveScorecard(scenario = "18", teeKey = "oak-hollow-tee-1", teeStart = 1, facilityKey = "fac-1",
                numberOfHoles = 18, players = listOf(LivePlayer(userKey = "usr-2")))
        ).execute().body()!!
        // The key ties together the API calls, the intent extra and the channel name.
        val key = created.liveScorecardKey
        start("alice@example.com", "birdie123") {
            // Home's Continue Round on the new scorecard's card (her other live round has one too).
            val buttons = compose.onAllNodes(hasText("Continue Round") and hasClickAction())
            // Home shows two such buttons because the viewer already has another live round. Both
            // are clicked, and only the intent whose extra carries the new key is kept.
            waitUntil("no two Continue Round") { buttons.fetchSemanticsNodes().size == 2 }
            val intent = (0 until 2).map { i ->
                buttons[i].performSemanticsAction(SemanticsActions.OnClick)
                started()
            }.first { it.getStringExtra("liveScorecardKey") == key }
            ActivityScenario.launch<ScorecardActivity>(intent).use { scenario ->
                lateinit var activity: ScorecardActivity
                scenario.onActivity { activity = it }
                // The view model is taken from the running activity, so the waits below read the
                // same state the screen shows.
                val scoring = activity.getScorecardViewModel()
                waitUntil("the scorecard does not open on its channel") {
                    // This waits for all 18 holes and exactly one subscriber on the channel named
                    // after the key. Only then are the later changes certain to arrive.
                    scoring.holes.value.size == 18 && backend.channel.subscriberCount("private-$key") == 1
                }

                // score: another player's score is applied to the open scorecard as synchronized.
                val bobRound = scoring.scorecard.value.rounds.first { it.userKey == "usr-2" }
                val bobFirst = bobRound.scores.first()
                // Sets the second player's first hole to 5.
                bobApi.updateScore(key, bobRound.playerKey, LiveScoreUpdate(bobFirst.scoreKey, bobFirst.hole, 5)).execute()
                waitUntil("Bob's score is not applied") { scoring.holes.value.flatMap { it.scores }.any { it.scoreKey == bobFirst.scoreKey && it.score == 5 } }
                // A score that arrives from the channel is expected to be marked as synchronized.
                assertTrue(scoring.holes.value.flatMap { it.scores }.first { it.scoreKey == bobFirst.scoreKey }.synchronized)

                // player: the scorecard is reloaded with the new player.
                aliceApi.addPlayerToScorecard(key, JsonObject().apply { addProperty("user_key", "usr-3") }).execute()
                waitUntil("Carol is not on the scorecard") { scoring.scorecard.value.players.any { it.userKey == "usr-3" } }

                // scorecard "locked" (finalized by a player): reloaded, and scoring is locked.
                val aliceRound = scoring.scorecard.value.rounds.first { it.userKey == "usr-1" }
                // The viewer's first nine holes are scored 4 each before the scorecard is
                // finalized.
                aliceRound.scores.take(9).forEach {
                    aliceApi.updateScore(key, aliceRound.playerKey, LiveScoreUpdate(it.scoreKey, it.hole, 4)).execute()
                }
                aliceApi.finalizeScorecard(JsonObject().apply { addProperty("scorecard_key", key) }).execute()
                // showOverlay turning true is the sign that scoring is locked.
                waitUntil("scoring is not locked") { scoring.showOverlay.value }
                // The server must also report the scorecard as finalized, not only the view model.
                assertEquals("finalized", aliceApi.getLiveScorecardDetails(key).execute().body()!!.status)
            }
        }
    }
}
