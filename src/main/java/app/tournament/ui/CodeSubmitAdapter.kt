/*
 * Wraps each entered code string in a SetEntryCode action and passes it to onEvent.
 */
package app.tournament.ui

import app.actions.TournamentAction

class CodeSubmitAdapter(private val onEvent: (TournamentAction) -> Unit) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onEvent(TournamentAction.SetEntryCode(it))
    }
}
