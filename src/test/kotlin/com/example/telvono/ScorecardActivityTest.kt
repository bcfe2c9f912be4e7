package com.example.telvono

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.Messenger
import com.google.firebase.FirebaseApp
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.store.UserStore
import com.example.data.models.LiveScoreUpdate
import com.example.telvono.api.APIAccess
import com.example.telvono.api.TelvoNoAPI
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LivePlayer
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.User
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.BackendRule
import testing.FirebaseSessionsRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction

/**
 * ScorecardActivity opened on a live scorecard of the replacement server, and what each event of
 * the scorecard's channel changes in the open scorecard.
 */
@RunWith(RobolectricTestRunner::class)
class ScorecardActivityTest {
    @get:Rule(order = 0)
    val backend = BackendRule()
    @get:Rule(order = 1) val sessions = FirebaseSessionsRule()
    @get:Rule(order = 2) val compose = createEmptyComposeRule()

    /** Home's Continue Round on the card of live scorecard [key]: the intent it starts. */
    private fun continueOnHome(key: String): Intent = ActivityScenario.launch(MainActivity::class.java).use {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val buttons = compose.onAllNodes(hasText("Continue Round") and hasClickAction())
        waitFor { buttons.fetchSemanticsNodes().size == 2 }
        (0 until 2).map { i ->
            buttons[i].performSemanticsAction(SemanticsActions.OnClick)
            shadowOf(app).nextStartedActivity
        }.first { it.getStringExtra("liveScorecardKey") == key }
    }

    private fun signIn(email: String, password: String): Pair<User, TelvoNoAPI> {
        val user = APIAccess.createService(email, password, null).authenticateKUser().execute().body()!!
        return user to APIAccess.createService(email, null, user.authToken)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    @Test
    fun liveScorecardOpensAndFollowsItsChannelEvents() {
        // Firebase (behind Telemetry) as the app's start leaves it, with a receiver for its sessions service.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(context).setComponentNameAndServiceForBindService(
            ComponentName(context, "com.google.firebase.sessions.SessionLifecycleService"), Messenger(Handler(Looper.getMainLooper())).binder
        )
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val (alice, aliceApi) = signIn("alice@example.com", "birdie123")
        val (_, bobApi) = signIn("bob@example.com", "eagle456")
        val created = aliceApi.createLiveScorecard(
            CreateLiveScorecard(scenario = "18", teeKey = "oak-hollow-tee-1", teeStart = 1, facilityKey = "fac-1",
                numberOfHoles = 18, players = listOf(LivePlayer(userKey = "usr-2")))
        ).execute().body()!!
        val key = created.liveScorecardKey
        // Signed in as MainActivity leaves it: stored credentials and the current user.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("TelvoNoPreferences", Context.MODE_PRIVATE)
            .edit().putString("email", alice.email).putString("auth_token", alice.authToken).commit()
        UserStore.currentUser.value = alice

        val intent = continueOnHome(key)
        ActivityScenario.launch<ScorecardActivity>(intent).use { scenario ->
            lateinit var activity: ScorecardActivity
            scenario.onActivity { activity = it }
            val scoring = activity.getScorecardViewModel()
            waitFor { scoring.holes.value.size == 18 && backend.channel.subscriberCount("private-$key") == 1 }

            // score: another player's score is applied to the open scorecard as synchronized.
            val bobRound = scoring.scorecard.value.rounds.first { it.userKey == "usr-2" }
            val bobFirst = bobRound.scores.first()
            bobApi.updateScore(key, bobRound.playerKey, LiveScoreUpdate(bobFirst.scoreKey, bobFirst.hole, 5)).execute()
            waitFor { scoring.holes.value.flatMap { it.scores }.any { it.scoreKey == bobFirst.scoreKey && it.score == 5 } }
            assertTrue(scoring.holes.value.flatMap { it.scores }.first { it.scoreKey == bobFirst.scoreKey }.synchronized)

            // player: the scorecard is reloaded with the new player.
            aliceApi.addPlayerToScorecard(key, JsonObject().apply { addProperty("user_key", "usr-3") }).execute()
            waitFor { scoring.scorecard.value.players.any { it.userKey == "usr-3" } }

            // scorecard "locked" (finalized by a player): reloaded, and scoring is locked.
            val aliceRound = scoring.scorecard.value.rounds.first { it.userKey == alice.id }
            aliceRound.scores.take(9).forEach {
                aliceApi.updateScore(key, aliceRound.playerKey, LiveScoreUpdate(it.scoreKey, it.hole, 4)).execute()
            }
            aliceApi.finalizeScorecard(JsonObject().apply { addProperty("scorecard_key", key) }).execute()
            waitFor { scoring.showOverlay.value }
            assertEquals("finalized", aliceApi.getLiveScorecardDetails(key).execute().body()!!.status)
        }
    }
}
