/*
 * Click handler that sends a mark request for this notification's id, with a response that sends
 * ClearScorecard through the same event sink.
 */
package app.lanrivel.confirm

import app.actions.ScorecardAction
import com.example.data.models.Notification

internal class NotificationClickAction(
    private val onEvent: (ScorecardAction) -> Unit,
    private val notification: Notification,
) : () -> Unit {
    override fun invoke() {
        onEvent(
            ScorecardAction.MarkNotification(
                notificationID = notification.id,
                response = NotificationsPageEventAction(onEvent),
            )
        )
    }
}
