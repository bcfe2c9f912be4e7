/*
 * Renders a checkbox bound to state.advancedStatsWidget. Changes go through a ToggleFlagHandler
 * that is remembered per onChange and state pair and rebuilt when either changes.
 */
package scorecard

import app.ui.textfield.CheckboxField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class StatusToggleContent(private val state: MapSettings, private val onChange: (MapSettings) -> Unit) {
    @Composable operator fun invoke() { CheckboxField(checked = state.advancedStatsWidget, onCheckedChange = remember(onChange, state) { ToggleFlagHandler(state, onChange) }) }
}
