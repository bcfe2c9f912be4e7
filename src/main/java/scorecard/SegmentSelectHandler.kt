/*
 * Maps a tapped segment index to a MapStyle, logs a telemetry event, then sends the style to
 * onEvent and a settings copy holding the style's name to onStateChange.
 */
package scorecard

import app.actions.ScorecardAction3
import app.telvono.viewmodels.Telemetry

class SegmentSelectHandler(
    private val onEvent: (ScorecardAction3) -> Unit,
    private val onStateChange: (MapSettings) -> Unit,
    private val settingsState: MapSettings
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        Telemetry.logEvent(23)
        // index must lie within MapStyle.values(); index 1 picks the second declared style.
        val selectedStyle = MapStyle.values()[index].style
        onEvent(ScorecardAction3.UpdateMapType(selectedStyle))
        onStateChange(settingsState.copy(mapStyle = selectedStyle.name))
    }
}
