/*
 * Stores each received friend list in UserStore.friends, replacing the previous one, and only then
 * runs onFriendsLoaded.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.AbbreviatedUser
import kotlinx.coroutines.flow.update

class FriendListHandler(
        private val onFriendsLoaded: () -> Unit
): (List<AbbreviatedUser>) -> Unit {

    override fun invoke(friendList: List<AbbreviatedUser>) {
        UserStore.friends.update {
            friendList
        }

        onFriendsLoaded()
    }

}
