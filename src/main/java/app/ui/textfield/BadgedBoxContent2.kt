/*
 * Draws a pill-shaped secondary button. Its style depends on whether the profile state holds any
 * notifications, and a click opens notifications through the given NavController.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import app.golf.state.ProfileState
import androidx.navigation.NavController

/**
 * A BadgedBox's content: the notifications button.
 */
class BadgedBoxContent2(val navController: NavController, val notificationState: ProfileState) {
    /**
     * The BoxScope argument is not used, so the button is drawn the same inside any box.
     */
    @Composable
    operator fun invoke(
        p1: BoxScope
    ) {
        // The notification count is read each time this runs: any positive count gives TONAL, and
        // zero or less gives ELEVATED.
        ButtonByVariant(
            variant = if (notificationState.notifications.getNotificationCount() > 0) ButtonVariant.TONAL else ButtonVariant.ELEVATED,
            role = ButtonRole.SECONDARY,
            onClick = NavigateToNotificationsAction(navController),
            shape = ButtonShape.PILL,
            content = ButtonContent
        )
    }
}
