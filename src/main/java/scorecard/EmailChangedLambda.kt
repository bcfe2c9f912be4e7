/*
 * Wraps each new email text in UpdatePlayerEmail and passes it to the event callback.
 */
package scorecard

import app.actions.PlayerAction

class EmailChangedLambda(
    private val onEvent: (PlayerAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(PlayerAction.UpdatePlayerEmail(it))
    }
}
