package scorecard

import app.actions.ScorecardAction3
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.golf.state.ScorecardSettingsState

@Composable
fun SegmentedSettingsContent(
    onEvent: (ScorecardAction3) -> Unit,
    onStateChange: (MapSettings) -> Unit,
    settingsState: MapSettings,
    segmentSettings: ScorecardSettingsState
) = ButtonByVariant(
    variant = ButtonVariant.SEGMENTED,
    options = MapStyle.values().map { it.label },
    selectedIndices = mutableListOf(
            MapStyle.values().indexOfFirst { it.mapType == segmentSettings.mapType }
        ),
    onSelect = remember(onEvent, onStateChange, settingsState) {
        SegmentSelectHandler(
            onEvent = onEvent,
            onStateChange = onStateChange,
            settingsState = settingsState
        )
    },
    modifier = Modifier.fillMaxWidth()
)
