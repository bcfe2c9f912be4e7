/*
 * Logs a telemetry event and sends onStateChange a copy of the captured settingsState with
 * outlines inverted from its stored value, so false becomes true.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class ToggleStateHandler(
    private val settingsState: MapSettings,
    private val onStateChange: (MapSettings) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        Telemetry.logEvent(26)
        onStateChange(settingsState.copy(outlines = !settingsState.outlines))
    }
}
