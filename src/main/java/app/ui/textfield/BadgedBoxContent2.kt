package app.ui.textfield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import app.golf.state.ProfileState
import androidx.navigation.NavController

/**
 * Stands in for a BadgedBox content lambda taking the scope, composer and change flags; the
 * composer and flags are not used.
 */
class BadgedBoxContent2(val navController: NavController, val notificationState: ProfileState) :
    Function3<BoxScope, Composer?, Int, Unit> {
    override fun invoke(
        p1: BoxScope,
        p2: Composer?,
        p3: Int
    ) {
        // The TONAL variant marks unread notifications (count above zero); with none the button
        // stays ELEVATED.
        ButtonByVariant(
            variant = if (notificationState.notifications.getNotificationCount() > 0) ButtonVariant.TONAL else ButtonVariant.ELEVATED,
            role = ButtonRole.SECONDARY,
            onClick = NavigateToNotificationsAction(navController),
            shape = ButtonShape.PILL,
            content = ButtonContent
        )
    }
}
