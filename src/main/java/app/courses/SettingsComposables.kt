/*
 * Provides one composable lambda that draws the settings icon, with "settings" as its content
 * description.
 */
package app.courses

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.icons.IconProvider

internal object SettingsComposables {

    val settingsLambda: @Composable () -> Unit = {
        Icon(IconProvider.settings, "settings")
    }
}
