/*
 * Shared singleton callback that receives a PlayerAddResponse and does nothing.
 */
package app.actions

import com.example.telvono.api.responses.PlayerAddResponse

object PlayerAddResponseIgnore: (PlayerAddResponse) -> Unit {
	override fun invoke(it: PlayerAddResponse) {}
}
