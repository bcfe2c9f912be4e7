/*
 * Draws a screen's title as Material labelMedium text, as a composable lambda object that can fill
 * any title slot.
 */
package app.ui.textfield

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ScreenTitleContent(
    val screen: Screen
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = screen.title,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}
