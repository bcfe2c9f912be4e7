package scorecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.ScorecardAction3
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.HoleCount
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonVariant

/**
 * Segmented button listing every HoleCount entry; the selected index is the entry whose hole count
 * matches the current settings.
 */
@Composable
    fun TeeSelectorContent(scoringState: ScorecardSettingsState, onSelection: (ScorecardAction3) -> Unit) {

        ButtonByVariant(
            label = HoleCount.entries.map { it.holeLabel },
            index = listOf(HoleCount.entries.indexOfFirst { scoringState.holesToPlay.holes == it.holes }),
            onSelection = remember(onSelection) { HoleCountSelectionHandler(onSelection) },
            modifier = Modifier.fillMaxWidth(1f),
            variant = ButtonVariant.PRIMARY,
            shape = ButtonShape.SEGMENTED
        )
    }
