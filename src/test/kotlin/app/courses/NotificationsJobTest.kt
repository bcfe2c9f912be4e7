package app.courses

import com.example.telvono.api.APIAccess
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.compose.ui.test.hasText
import com.google.gson.JsonObject
import org.junit.Test
import testing.FromStart

/** Notifications from the app's start: the list, marking one read, opening one. */
class NotificationsJobTest : FromStart() {

    @Test
    fun dismissingTheFriendRequestMarksItRead() {
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            waitFor("Carol Chen wants to be your friend")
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
            waitUntil("Carol is no friend") {
                api("carol@example.com", "par3carol").getUserFriends("carol", 99, 1).execute().body()!!.any { it.firstName == "Alice" }
            }
            api("dave@example.com", "fore4dave").requestFriend("usr-1", JsonObject()).execute()
            back()
            waitFor("Dave Diaz wants to be your friend")
            tap("Friend Request")
            tap("Decline")
            waitUntil("Dave's request stays") {
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.friendship.orEmpty().isEmpty()
            }
        }
    }

    @Test
    fun scorecardsPostedForTheUserAreConfirmedOrDisputedFromTheirNotifications() {
        val bob = APIAccess.createService("bob@example.com", "eagle456", null).authenticateKUser().execute().body()!!
        val body = """{"course_slug":"oak-hollow","players":[{"user_key":"usr-1","scores":[4,4,3,5,4,4,3,5,4,4,4,3,5,4,4,3,5,4]}]}"""
        repeat(2) {
            OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/scorecards")
                .header("X-User-Email", bob.email!!).header("X-User-Token", bob.authToken!!)
                .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            tap("Bob Baker posted a scorecard for you to confirm")
            waitFor("Confirm Live Scorecard")
            tap("Confirm")
            // Confirmed (the server answers with a notice), the notification is marked read.
            waitUntil("the notification stays unread") {
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.game.orEmpty().size == 1
            }
            waitGone("Confirm Live Scorecard")
            // Confirmed, the round is to be posted to GHIN: its notification opens the form.
            tap("Post Round To GHIN")
            waitFor("Post to GHIN", "Oak Hollow Golf Club")
            tap("Post")
            waitUntil("no GHIN post") { backend.server.ghinPosts.any { it["adjusted_gross_score"].asInt == 72 } }
            waitGone("Post Round To GHIN")
            // The other one is disputed: Bob hears of it.
            waitUntil("the confirmed one stays listed") { compose.onAllNodes(hasText("posted a scorecard", substring = true)).fetchSemanticsNodes().size == 1 }
            tap("Bob Baker posted a scorecard for you to confirm")
            tap("Dispute")
            waitUntil("Bob hears of no dispute") {
                api("bob@example.com", "eagle456").getNotifications().execute().body()!!.game.orEmpty().any { it.message.contains("disputed") }
            }
        }
    }
}
