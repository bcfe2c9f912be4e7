package app.lanrivel.confirm

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** Shows the icon of a notification row. */
@Composable
internal fun NotificationIconContent(
    icon: Painter,
) {
    // Same content description for every notification type.
    Icon(icon, contentDescription = "icon")
}
