/*
 * Replaces UserStore's notifications with each UserNotifications value it receives, dropping
 * whatever was stored before.
 */
package app.telvono.viewmodels

import app.store.UserStore
import com.example.data.models.UserNotifications
import kotlinx.coroutines.flow.update

object UserNotificationsUpdater : (UserNotifications) -> Unit {
    override fun invoke(notifications: UserNotifications) {
        UserStore.notifications.update { notifications }
    }
}
