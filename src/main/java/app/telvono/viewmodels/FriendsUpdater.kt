/*
 * Callback that replaces the shared UserStore friend list with each list it receives, without
 * FriendsAndUserUpdater's user check.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.telvono.models.AbbreviatedUser as User
import kotlinx.coroutines.flow.update

object FriendsUpdater : (List<User>) -> Unit {
    override fun invoke(friends: List<User>) {
        UserStore.friends.update { friends }
    }
}
