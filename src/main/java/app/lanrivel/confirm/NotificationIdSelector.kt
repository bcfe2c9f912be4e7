package app.lanrivel.confirm

import com.example.data.models.Notification

/**
 * Selects the identifier used by [lazyLoadingList] to track items across updates.
 */
internal object NotificationIdSelector : (Notification) -> String {
    /**
     * Ids should be unique across all five categories, since they are merged into one list.
     */
    override fun invoke(notification: Notification): String = notification.id
}
