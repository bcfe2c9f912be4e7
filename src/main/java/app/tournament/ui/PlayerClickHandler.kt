/*
 * Turns a player click into TournamentAction.SelectUser and passes it to the given action
 * callback.
 */
package app.tournament.ui

import app.actions.TournamentAction
import com.example.telvono.models.TournamentPlayer

internal class PlayerClickHandler(
    private val callback: (TournamentAction) -> Unit
) : (TournamentPlayer) -> Unit {
    override fun invoke(player: TournamentPlayer) {
        callback(TournamentAction.SelectUser(player))
    }
}
