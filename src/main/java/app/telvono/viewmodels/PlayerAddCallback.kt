/*
 * Forwards a player-add response from the server to the playerAdded handler of the given AddPlayer
 * action.
 */
package app.telvono.viewmodels

import app.actions.ScorecardAction3
import com.example.telvono.api.responses.PlayerAddResponse

/**
 * The AddPlayer action captured at construction receives every response this callback is invoked
 * with.
 */
class PlayerAddCallback(private val addPlayer: ScorecardAction3.AddPlayer) :
    (com.example.telvono.api.responses.PlayerAddResponse) -> Unit {
    override fun invoke(playerAddResponse: PlayerAddResponse) {
        addPlayer.playerAdded(playerAddResponse)
    }
}
