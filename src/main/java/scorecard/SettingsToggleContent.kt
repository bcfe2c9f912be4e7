/*
 * Shows a checkbox bound to settingsState.mapLabels; each change sends onStateChange a copy of the
 * settings with only mapLabels replaced by the new checked value.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.textfield.CheckboxField

@Composable
fun SettingsToggleContent(
    settingsState: MapSettings,
    onStateChange: (MapSettings) -> Unit
) {
    CheckboxField(
        checked = settingsState.mapLabels,
        onCheckedChange = remember(onStateChange, settingsState) {
            { onStateChange(settingsState.copy(mapLabels = it)) }
        }
    )
}
