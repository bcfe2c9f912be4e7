/*
 * Callback that accepts a player-add response and discards it without acting on it.
 */
package app.telvono.viewmodels

import com.example.telvono.api.responses.PlayerAddResponse

object PlayerAddHandler : (PlayerAddResponse) -> Unit {
    override fun invoke(it: PlayerAddResponse) { }
}
