/*
 * Draws an icon-style button showing the Settings icon. Tapping it sends the navigation controller
 * to the "settings" route through NavigateToSettingsAction.
 */
package app.courses

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant

@Composable
fun SettingsIconButton(navController: NavController) {
    ButtonByVariant(
        variant = ButtonVariant.ICON,
        onClick = NavigateToSettingsAction(navController),
        content = { Icon(imageVector = Icons.Filled.Settings, contentDescription = null) }
    )
}
