/*
 * Wraps each edit of the notes text in an UpdateNotes event and hands it to onEvent.
 */
package scorecard

import app.actions.LiveScorecardAction as ScoringEvent

class NoteTextChangeHandler(
    private val onEvent: (ScoringEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        onEvent(ScoringEvent.UpdateNotes(text))
    }
}
