/*
 * Wraps each text value in an UpdateHandicap action and passes it to the callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2

class DetailsEventWrapperG(private val callback: (TournamentAction2) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TournamentAction2.UpdateHandicap(value))
    }
}
