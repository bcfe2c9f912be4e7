package app.courses

import com.example.telvono.api.APIAccess
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    fun theFriendRequestOpensTheSendersPageToAccept() {
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            tap("Friend Request")
            waitFor("Carol's Profile")
            tap("Accept")
            waitUntil("Carol is no friend") {
                api("carol@example.com", "par3carol").getUserFriends("carol", 99, 1).execute().body()!!.any { it.firstName == "Alice" }
            }
        }
    }

    @Test
    fun aScorecardPostedForTheUserIsConfirmedFromItsNotification() {
        val bob = APIAccess.createService("bob@example.com", "eagle456", null).authenticateKUser().execute().body()!!
        val body = """{"course_slug":"oak-hollow","players":[{"user_key":"usr-1","scores":[4,4,3,5,4,4,3,5,4,4,4,3,5,4,4,3,5,4]}]}"""
        OkHttpClient().newCall(Request.Builder().url("${APIAccess.baseUrl}v1/scorecards")
            .header("X-User-Email", bob.email!!).header("X-User-Token", bob.authToken!!)
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().close()
        start("alice@example.com", "birdie123") {
            tapIcon("Notifications")
            tap("Bob Baker posted a scorecard for you to confirm")
            waitFor("Confirm Live Scorecard")
            tap("Confirm")
            // Confirmed (the server answers with a notice), the notification is marked read.
            waitUntil("the notification stays unread") {
                api("alice@example.com", "birdie123").getNotifications().execute().body()!!.game.orEmpty().isEmpty()
            }
            waitGone("Confirm Live Scorecard")
        }
    }
}
