package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.User
import kotlinx.coroutines.flow.update

/**
 * Always updates this screen's friends list.
 */
class FriendsAndUserUpdater(private val owner: FriendsViewModel, private val userId: String) :
    (List<User>) -> Unit {
    override fun invoke(friends: List<User>) {
        owner.friends.update { friends }
        // The shared store changes only when the list belongs to the signed-in user.
        if (userId == UserStore.currentUser.value.id) {
            UserStore.friends.update { friends }
        }
    }
}
