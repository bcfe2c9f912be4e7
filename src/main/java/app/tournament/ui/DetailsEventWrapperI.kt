/*
 * Wraps each text value in an UpdateNote action and passes it to the callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2

class DetailsEventWrapperI(private val callback: (TournamentAction2) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TournamentAction2.UpdateNote(value))
    }
}
