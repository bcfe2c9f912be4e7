/*
 * Builds a single-choice row of map style buttons whose labels follow MapStyle declaration order,
 * whose selected button is the style equal to segmentSettings.mapType, and whose taps go to a
 * remembered SegmentSelectHandler. SegmentedOptions is the generic row it relies on, marking each
 * option whose index appears in selectedIndices.
 */
package scorecard

import app.actions.ScorecardAction3
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import app.golf.state.ScorecardSettingsState

/**
 * Button indices follow MapStyle.values() order, the same order SegmentSelectHandler indexes into;
 * if no style matches mapType, indexOfFirst gives -1 and no button shows as selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedSettingsContent(
    onEvent: (ScorecardAction3) -> Unit,
    onStateChange: (MapSettings) -> Unit,
    settingsState: MapSettings,
    segmentSettings: ScorecardSettingsState
) = SegmentedOptions(
    options = MapStyle.values().map { it.label },
    selectedIndices = mutableListOf(
            MapStyle.values().indexOfFirst { it.style == segmentSettings.mapType }
        ),
    onSelect = remember(onEvent, onStateChange, settingsState) {
        // settingsState is a key, so after a settings change the handler is rebuilt; an older
        // handler would copy the previous settings when a segment is tapped.
        SegmentSelectHandler(
            onEvent = onEvent,
            onStateChange = onStateChange,
            settingsState = settingsState
        )
    },
    modifier = Modifier.fillMaxWidth()
)

/**
 * One row of mutually exclusive options; onSelect gets the index of the tapped one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SegmentedOptions(
    options: List<String>,
    selectedIndices: List<Int>,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // itemShape(index, options.size) shapes each button by its position, so with three options
    // index 0 gets the left end shape and index 2 the right.
    SingleChoiceSegmentedButtonRow(modifier = modifier) {
        options.forEachIndexed { index, label ->
            SegmentedButton(
                selected = index in selectedIndices,
                onClick = { onSelect(index) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size)
            ) { Text(label) }
        }
    }
}
