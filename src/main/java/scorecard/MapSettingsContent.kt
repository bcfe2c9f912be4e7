/*
 * Draws a checkbox bound to the outlines flag of the given settings. Changes are handled by a
 * ToggleStateHandler built from those settings and the change callback.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.textfield.CheckboxField

internal class MapSettingsContent(
    private val settings: MapSettings,
    private val onSettingsChange: (MapSettings) -> Unit
) {

    @Composable
    operator fun invoke() {
                CheckboxField(
                    checked = settings.outlines,
                    onCheckedChange = remember(onSettingsChange, settings) {
                        ToggleStateHandler(
                            settings,
                            onSettingsChange,
                        )
                    },
                )
    }
}
