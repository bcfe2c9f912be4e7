/*
 * Drives the notifications screen from the app's start. Other users act through api() or bobPosts,
 * and these are plain server calls outside the app. Each tap in the app is then checked on the
 * server with waitUntil, which polls until the answer changes or 15 seconds pass. The bob property
 * signs Bob in once per test instance, and all later calls in that test reuse the same session.
 */
package app.courses

import com.example.telvono.api.APIAccess
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.test.hasText
import com.google.gson.JsonObject
import com.example.telvono.models.CreateLiveScorecard
import com.example.telvono.models.LivePlayer
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.FromStart

/** Notifications from the app's start: the list, marking one read, opening one. */
class NotificationsJobTest : FromStart() {

    @Test
    fun dismissingTheFriendRequestMarksItRead() {
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            waitFor("Carol Chen wants to be your friend")
            // Dismissing the only notification leaves the list empty, so the caught-up message
            // appears.
            tapIcon("Dismiss")
            waitFor("You're all caught up!")
        }
    }

    @Test
    fun friendRequestsOpenTheSendersPageToAcceptOrDecline() {
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            tap("Friend Request")
            waitFor("Carol's Profile")
            tap("Accept")
            // Accepting is checked from Carol's side: her friend list must come to include Alice.
            waitUntil("Carol is no friend") {
                api("carol@example.com", "par3carol").getUserFriends("carol", 99, 1).execute().body()!!.any { it.firstName == "Alice" }
            }
            // Dave's request arrives while Alice is on Carol's page, so the notification list only
            // shows it after going back reloads it.
            api("dave@example.com", "fore4dave").requestFriend("usr-1", JsonObject()).execute()
            back()
            waitFor("Dave Diaz wants to be your friend")
            tap("Friend Request")
            tap("Decline")
            waitUntil("Dave's request stays") {
                // After the decline, Alice's friendship notifications must be empty.
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.friendship.orEmpty().isEmpty()
            }
        }
    }

    @Test
    fun aUserWithoutRoundsAcceptsAFriendRequest() {
        // The request is sent before Dave signs in, so his first load of notifications holds it.
        api("carol@example.com", "par3carol").requestFriend("usr-4", JsonObject()).execute()
        start("dave@example.com", "fore4dave") {
            tapIcon("Notifications")
            tap("Friend Request")
            waitFor("Carol's Profile")
            // The button can show before it is enabled. Waiting for the enabled state keeps the
            // tap from landing on a disabled control.
            waitEnabled("Accept")
            tap("Accept")
            waitUntil("Carol is no friend") {
                api("carol@example.com", "par3carol").getUserFriends("carol", 99, 1).execute().body()!!.any { it.firstName == "Dave" }
            }
        }
    }

    @Test
    fun tournamentUpdatesOpenTheirTournament() {
        start("bob@example.com", "eagle456") {
            tapIcon("Notifications")
            tap("Autumn Scramble Update")
            waitFor("Tournament Details", "Autumn Scramble", "Round 1")
        }
    }

    private val bob by lazy { api("bob@example.com", "eagle456") }

    /** Bob posts [scorecard], the server's JSON, to v1/scorecards. */
    private fun bobPosts(scorecard: String) {
        // Signs in for an email and auth token, then posts the raw JSON outside the typed API with
        // those values as headers. The response is closed, not read.
        val user = APIAccess.createService("bob@example.com", "eagle456", null).authenticateKUser().execute().body()!!
        OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/scorecards")
            .header("X-User-Email", user.email!!).header("X-User-Token", user.authToken!!)
            .post(scorecard.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Test
    fun scorecardsForTheUserAreConfirmedDisputedOrEditedFromTheirNotifications() {
        // The front nine (4,4,3,5,4,4,3,5,4) sums to 36 and the back nine repeats it, giving 72.
        // That is the value the GHIN form and post are later checked for.
        val body = """{"course_slug":"oak-hollow","players":[{"user_key":"usr-1","scores":[4,4,3,5,4,4,3,5,4,4,4,3,5,4,4,3,5,4]}]}"""
        // Posting twice gives Alice two confirmation notifications: one to confirm, one to
        // dispute.
        repeat(2) { bobPosts(body) }
        // A live scorecard with Alice as a player produces the invitation used at the end of the
        // test.
        val key = bob.createLiveScorecard(
            CreateLiveScorecard(facilityKey = "fac-1", numberOfHoles = 18, players = listOf(LivePlayer(userKey = "usr-1")))
        ).execute().body()!!.liveScorecardKey
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            tap("Bob Baker posted a scorecard for you to confirm")
            waitFor("Confirm Live Scorecard")
            tap("Confirm")
            // Confirmed (the server answers with a notice), the notification is marked read.
            waitUntil("the notification stays unread") {
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.game.orEmpty().size == 2
            }
            waitGone("Confirm Live Scorecard")
            // Confirmed, the round is to be posted to GHIN: its notification opens the form.
            tap("Post Round To GHIN")
            waitFor("Post to GHIN", "Oak Hollow Golf Club")
            // The form's score field loads the 72 from the posted scores.
            waitForField("72")
            tap("Post")
            // The backend rule records GHIN posts, so the check reads them directly.
            waitUntil("no GHIN post") { backend.server.ghinPosts.any { it["adjusted_gross_score"].asInt == 72 } }
            waitGone("Post Round To GHIN")
            // The other one is disputed: Bob hears of it.
            waitUntil("the confirmed one stays listed") { compose.onAllNodes(hasText("posted a scorecard", substring = true)).fetchSemanticsNodes().size == 1 }
            tap("Bob Baker posted a scorecard for you to confirm")
            tap("Dispute")
            // The dispute is checked from Bob's side, as a game notification that mentions it.
            waitUntil("Bob hears of no dispute") {
                bob.getNotifications().execute().body()!!.game.orEmpty().any { it.message.contains("disputed") }
            }
            // Bob's live scorecard: Edit opens it in ScorecardActivity, Confirm joins it.
            tap("Bob Baker invited you to a live scorecard")
            tap("Edit")
            started().let {
                // Edit opens the scorecard activity with Bob's live scorecard key.
                assertEquals("com.example.telvono.ScorecardActivity", it.component?.className)
                assertEquals(key, it.getStringExtra("liveScorecardKey"))
            }
            tap("Confirm")
            waitUntil("Alice is not on Bob's scorecard") {
                // Joining is checked on the server as a player whose status has become
                // "confirmed".
                bob.getLiveScorecardDetails(key).execute().body()!!.players.any { it.status == "confirmed" }
            }
            waitGone("Confirm Live Scorecard")
        }
    }
}
