/*
 * Draws the given vector as a Material 3 icon labelled "icon" for accessibility.
 */
package scorecard

import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable

@Composable
fun IconContent(icon: ImageVector) {
    Icon(icon, "icon")
}
