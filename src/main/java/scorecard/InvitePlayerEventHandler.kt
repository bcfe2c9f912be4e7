/*
 * Adapts the view model's onEvent into a plain callback that forwards each event unchanged.
 */
package scorecard

import app.actions.PlayerAction as InvitePlayerEvent
import app.telvono.viewmodels.InvitePlayerViewModel

class InvitePlayerEventHandler(
   private val receiver: InvitePlayerViewModel,
) : (InvitePlayerEvent) -> Unit {
    override operator fun invoke(p0: InvitePlayerEvent) = receiver.onEvent(p0)
}
