/*
 * Turns each text change into a TournamentAction.UpdateState carrying that text and sends it to
 * onEvent.
 */
package app.tournament.ui

import app.actions.TournamentAction2 as TournamentAction

class SearchEventMapper(val onEvent: (TournamentAction) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        onEvent(TournamentAction.UpdateState(text))
    }
}
