package app.lanrivel.confirm

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The dismiss (mark as read) button at the end of a notification row. */
@Composable
internal fun DismissNotificationButton(onDismiss: () -> Unit) {
    IconButton(onClick = onDismiss) {
        // The button has no visible text, so "Dismiss" is what screen readers announce.
        Icon(Icons.Filled.Close, contentDescription = "Dismiss")
    }
}
