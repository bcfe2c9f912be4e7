/*
 * Asks the user-detail view model to mark a friend notification, passing an empty completion
 * callback.
 */
package app.courses

import app.telvono.viewmodels.UserDetailViewModel
import com.example.data.models.Notification
import app.actions.UserAction2 as UserDetailEvent

private class NotificationDismissAction(
    private val notification: Notification?,
    private val viewModel: UserDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // No event is sent when either the notification or its id is null.
        notification?.id?.let { viewModel.handleEvent(UserDetailEvent.MarkFriendNotification(it, NoOpCallback)) }
    }
}
