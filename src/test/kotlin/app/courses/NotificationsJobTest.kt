package app.courses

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
}
