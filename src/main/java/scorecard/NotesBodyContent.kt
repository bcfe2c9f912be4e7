/*
 * Shows the round notes in a multi-line outlined text field that is full width and half the
 * available height. Each keystroke goes out as an event, and the field displays only
 * notesState.roundNotes, so text stays in sync with the state.
 */
package scorecard

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.LiveScorecardAction as ScoringEvent
import androidx.compose.material3.OutlinedTextField as TextFieldComposable
import app.golf.state.ScoringState

class NotesBodyContent(
    private val notesState: ScoringState,
    private val onEvent: (ScoringEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        val content = notesState.roundNotes
        val maxHeightDp = Modifier.fillMaxWidth().fillMaxHeight(0.5f)
        // Remembered per onEvent, so recompositions pass the same callback object to the text
        // field.
        val onValueChange = remember(onEvent) { NoteTextChangeHandler(onEvent) }
        TextFieldComposable(
            value = content,
            onValueChange = onValueChange,
            modifier = maxHeightDp,
            label = NotesComposables.notesLabelContent,
            placeholder = null,
            singleLine = false,
            maxLines = 100
        )
    }
}
