/*
 * Walks the friends screens from sign-in, checking friend actions on the server side through api()
 * calls made as another user, and the share actions through the intents they start.
 */
package app.courses

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.FromStart

/** Friends from the app's start: the list, search, a user's page (their friends, rounds, statistics, bests), request and remove, invite by text or share. */
class FriendsJobTest : FromStart() {

    @Test
    fun findsAUserSendsARequestRemovesAFriendAndInvites() {
        start("alice@example.com", "birdie123") {
            menu("My Profile")
            tap("Friends")
            waitFor("Bob Baker")
            search("diaz")
            tap("Dave Diaz")
            waitFor("Dave's Profile")
            tap("Add Friend")
            // The request lands asynchronously, so this polls Dave's notifications until a
            // friendship entry appears, failing with the given message.
            waitUntil("no request at Dave") {
                api("dave@example.com", "fore4dave").getNotifications().execute().body()!!.friendship.orEmpty().isNotEmpty()
            }
            back()
            // Clears the search so the full list, with Bob in it, shows again.
            tapIcon("Clear")
            search("")
            tap("Bob Baker")
            // A friend's page: their friends, rounds, statistics and bests.
            tap("Friends")
            waitFor("Bob's Friends", "Alice Archer")
            back()
            tap("Rounds")
            // Bob's round opens with his summary.
            tap("Oak Hollow Golf Club")
            waitFor("Round Summary", "18 Holes")
            back()
            back()
            tap("Advanced Stats")
            waitFor("Bob's Advanced Stats", "Scoring Average")
            back()
            tap("Personal Bests")
            waitFor("Bob's Personal Bests", "Best Round")
            back()
            tap("Remove Friend")
            // Removal is checked from Alice's side: her friend list from the server must become
            // empty.
            waitUntil("Bob stays a friend") {
                api("alice@example.com", "birdie123").getUserFriends("alice", 99, 1).execute().body()!!.isEmpty()
            }
            back()
            tap("Share")
            tap("Send Text")
            // Send Text builds an sms: intent carrying the invite in its sms_body extra.
            started().let {
                assertEquals("sms:", it.data.toString())
                assertTrue(it.getStringExtra("sms_body")!!.contains("invite"))
            }
            tap("Share")
            // Share goes through the system chooser; the text sits in the wrapped intent's
            // EXTRA_TEXT.
            started().let {
                assertEquals(Intent.ACTION_CHOOSER, it.action)
                assertTrue(it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("invite"))
            }
        }
    }
}
