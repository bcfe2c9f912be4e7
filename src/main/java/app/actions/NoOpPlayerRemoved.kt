/*
 * Shared callback for player-removal responses that discards its argument.
 */
package app.actions

import com.example.telvono.api.responses.PlayerRemoveResponse

object NoOpPlayerRemoved : (PlayerRemoveResponse) -> Unit {
    override fun invoke(p1: PlayerRemoveResponse) = Unit
}
