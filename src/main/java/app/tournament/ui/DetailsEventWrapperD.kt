/*
 * Wraps each text value in an UpdateCity action and passes it to the callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2

class DetailsEventWrapperD(private val callback: (TournamentAction2) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        callback(TournamentAction2.UpdateCity(value))
    }
}
