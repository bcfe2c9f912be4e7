/*
 * Passes a player-remove response to the playerRemoved handler of the given AddPlayer action. It
 * matches the non-null parameter type that PlayerRemoveCallback wraps.
 */
package app.telvono.viewmodels

import app.actions.ScorecardAction3
import com.example.telvono.api.responses.PlayerRemoveResponse

class PlayerRemoveResultHandler(private val addPlayer: ScorecardAction3.AddPlayer) :
    (PlayerRemoveResponse) -> Unit {
    override fun invoke(playerRemoveResponse: PlayerRemoveResponse) {
        addPlayer.playerRemoved(playerRemoveResponse)
    }
}
