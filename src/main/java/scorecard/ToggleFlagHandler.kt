/*
 * Handles a toggle of the advanced stats widget. It logs telemetry, then passes on a copy of the
 * settings with advancedStatsWidget set to the opposite of the value captured at construction.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class ToggleFlagHandler(val settings: MapSettings, val onSettingsChange: Function1<MapSettings, Unit>) :
    Function1<Boolean, Unit> {
    override fun invoke(flag: Boolean) {
        Telemetry.logEvent(27)
        this.onSettingsChange.invoke(
            this.settings.copy(advancedStatsWidget = !this.settings.advancedStatsWidget)
        )
    }
}
