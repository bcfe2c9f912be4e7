/*
 * Draws a tappable cancel icon. A tap clears the query by passing an empty string, then calls
 * active.
 */
package app.tournament.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CancelIconButton(query: (String) -> Unit, active: () -> Unit) {
    Icon(
        imageVector = Icons.Default.Cancel,
        contentDescription = "cancel",
        modifier = Modifier.clickable {
            // The query is cleared before active runs.
            query("")
            active()
        }
    )
}
