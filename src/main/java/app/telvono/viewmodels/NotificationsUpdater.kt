/*
 * Stores fetched notifications in UserStore, then chains a friends request for the current user.
 * FriendsUpdater stores the result of that request.
 */
package app.telvono.viewmodels

import com.example.data.models.UserNotifications
import com.example.telvono.api.requests.getFriends
import com.example.telvono.api.requests.v1API
import app.store.UserStore
import kotlinx.coroutines.flow.update

object NotificationsUpdater : (UserNotifications) -> Unit {
    override fun invoke(notifications: UserNotifications) {
        UserStore.notifications.update { notifications }
        // A null user id is sent as an empty string.
        getFriends(v1API, UserStore.currentUser.value.id ?: "", 1000, 1, FriendsUpdater)
    }
}
