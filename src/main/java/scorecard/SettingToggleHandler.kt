/*
 * Handles a unit choice by index. It logs a telemetry event, works out the metric flag for that
 * option, reports the updated map settings and then sets the global GolfUtils flag.
 */
package scorecard

import app.golf.GolfUtils
import app.telvono.viewmodels.Telemetry

class SettingToggleHandler(
    private val currentSettings: MapSettings,
    private val onSettingChanged: (MapSettings) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        Telemetry.logEvent(24)
        val item = MeasurementUnits.values(2)
        val metric = ContentProvider.isMetric(item.get(index))
        val newSettings = currentSettings.copy(metric = metric)
        onSettingChanged(newSettings)
        // The global flag is set after the callback runs, so the callback still sees the old
        // GolfUtils value.
        GolfUtils.useMetric = metric
    }
}
