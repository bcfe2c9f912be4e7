/*
 * Shows a painter as a Material icon, and every instance uses the same fixed content description,
 * "icon".
 */
package app.tournament.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class IconItem(
    private val icon: Painter,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Icon(
            painter = icon,
            contentDescription = "icon",
        )
    }
}
