/*
 * Wraps one notification as a padded NotificationItem whose dismiss click sends a mark request
 * through the given event callback.
 */
package app.lanrivel.confirm

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.actions.ScorecardAction
import app.ui.theme.AppTheme
import com.example.data.models.Notification

/** Row body of one notification in the notifications list. */
@Composable
internal fun NotificationItemContent(
    onEvent: (ScorecardAction) -> Unit,
    notification: Notification,
) {
    // Each recomposition creates a new click handler, which changes NotificationItem's remember
    // key and rebuilds its dismiss action.
    NotificationItem(
        notification = notification ?: Notification(),
        markNotification = NotificationClickAction(
            onEvent = onEvent,
            notification = notification,
        ),
        modifier = Modifier.padding(AppTheme.current.spacing),
    )
}
