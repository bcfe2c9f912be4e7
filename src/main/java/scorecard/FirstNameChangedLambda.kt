/*
 * Turns each edited first-name string into an UpdatePlayerFirstName action sent through the event
 * callback.
 */
package scorecard

import app.actions.PlayerAction

class FirstNameChangedLambda(
    private val onEvent: (PlayerAction) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEvent(PlayerAction.UpdatePlayerFirstName(it))
    }
}
