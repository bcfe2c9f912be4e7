/*
 * Material 3 icon for the trailing slot of course option rows.
 */
package scorecard

import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable

@Composable
internal fun IconSlotContent(icon: ImageVector) {
    Icon(icon, "icon")
}
