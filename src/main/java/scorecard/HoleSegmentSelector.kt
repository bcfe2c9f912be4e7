package scorecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The units the map's distances are shown in: yards or meters.
 */
@Composable
fun HoleSegmentSelector(settings: MapSettings, onSettingsChange: (MapSettings) -> Unit) {
    // values(2) covers both units now. A unit added to the enum stays hidden until this count
    // grows.
    val units = MeasurementUnits.values(2)
    // settings.metric picks the selected index: true selects METERS, false selects YARDS. The
    // handler is rebuilt whenever settings change.
    SegmentedOptions(
        options = units.map { it.label },
        selectedIndices = listOf(units.indexOfFirst { ContentProvider.isMetric(it) == settings.metric }),
        onSelect = remember(settings, onSettingsChange) { SettingToggleHandler(settings, onSettingsChange) },
        modifier = Modifier.fillMaxWidth()
    )
}

enum class MeasurementUnits(val label: String) {
    YARDS("Yards"),
    METERS("Meters");

    companion object {
        /** The first [count] units, in the order the selector shows them. */
        fun values(count: Int): List<MeasurementUnits> = entries.take(count)
    }
}

object ContentProvider {
    fun isMetric(units: MeasurementUnits): Boolean = units == MeasurementUnits.METERS
}
