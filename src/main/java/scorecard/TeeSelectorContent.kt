/*
 * Draws a full-width segmented row with one equally weighted button per HoleCount entry. The entry
 * whose holes equal holesToPlay.holes uses the PRIMARY variant, and the others use OUTLINED. A
 * click passes that button's index to an EnumSelectedHandler built from onSelection.
 */
package scorecard

import androidx.compose.foundation.layout.Row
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

@Composable
    fun TeeSelectorContent(scoringState: ScorecardSettingsState, onSelection: (ScorecardAction3) -> Unit) {

        // indexOfFirst gives -1 when no entry matches, and then every button is OUTLINED.
        val index = HoleCount.entries.indexOfFirst { scoringState.holesToPlay.holes == it.holes }
        // Keyed on onSelection, so one handler is kept across recompositions until the callback
        // changes.
        val select = remember(onSelection) { EnumSelectedHandler(onSelection) }
        Row(Modifier.fillMaxWidth(1f)) {
            HoleCount.entries.forEachIndexed { i, count ->
                ButtonByVariant(
                    text = count.holeLabel,
                    onClick = { select(i) },
                    modifier = Modifier.weight(1f),
                    variant = if (i == index) ButtonVariant.PRIMARY else ButtonVariant.OUTLINED,
                    shape = ButtonShape.SEGMENTED
                )
            }
        }
    }
