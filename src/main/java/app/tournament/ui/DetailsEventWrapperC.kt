/*
 * Wraps each text value in an UpdateAddress action and passes it to the callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2

class DetailsEventWrapperC(private val callback: (TournamentAction2) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TournamentAction2.UpdateAddress(value))
    }
}
