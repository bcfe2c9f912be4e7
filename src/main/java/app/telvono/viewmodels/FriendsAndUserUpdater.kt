/*
 * Callback that stores a fetched friend list on a FriendsViewModel and, in one case, also in
 * UserStore.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.AbbreviatedUser
import kotlinx.coroutines.flow.update

class FriendsAndUserUpdater(private val owner: FriendsViewModel, private val userId: String) :
    (List<AbbreviatedUser>) -> Unit {
    override fun invoke(friends: List<AbbreviatedUser>) {
        owner.friends.update { friends }
        // The shared list changes only when userId matches the current user's username. Any other
        // user's list stays on owner alone.
        if (userId == UserStore.currentUser.value.username) {
            UserStore.friends.update { friends }
        }
    }
}
