/*
 * Sends a mark-friend-notification event for the given notification to the user-detail view model,
 * with an empty completion action.
 */
package app.courses

import app.telvono.viewmodels.UserDetailViewModel
import com.example.data.models.Notification
import app.actions.UserAction2 as UserDetailEvent

private class NotificationMarkReadAction(
    private val notification: Notification?,
    private val viewModel: UserDetailViewModel
) : () -> Unit {
    override fun invoke() {
        // When the notification or its id is null, the let block is skipped and nothing is sent.
        notification?.id?.let { viewModel.handleEvent(UserDetailEvent.MarkFriendNotification(it, NoOpAction)) }
    }
}
