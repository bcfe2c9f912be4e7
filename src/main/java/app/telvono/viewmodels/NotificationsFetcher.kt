/*
 * Starts the notifications request. Its result goes to NotificationsUpdater, which then also loads
 * friends.
 */
package app.telvono.viewmodels

import com.example.telvono.api.requests.getNotifications
import com.example.telvono.api.requests.v1API

object NotificationsFetcher : () -> Unit {
    override fun invoke() {
        getNotifications(v1API, NotificationsUpdater)
    }
}
