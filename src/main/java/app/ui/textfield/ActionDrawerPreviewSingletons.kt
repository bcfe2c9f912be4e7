/*
 * Holds preview composable lambdas as single instances, so every use passes the same object: an
 * empty Text and a notifications icon.
 */
package app.ui.textfield

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ActionDrawerPreviewSingletons {
    val emptyTextLambda: @Composable () -> Unit = { Text("") }
    val notificationsIconLambda: @Composable () -> Unit = { Icon(Icons.Filled.Notifications, contentDescription = "notifications") }
}
