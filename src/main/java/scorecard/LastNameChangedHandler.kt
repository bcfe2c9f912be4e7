/*
 * Wraps each last-name text change in an UpdatePlayerLastName action and forwards it to
 * onLastNameChanged.
 */
package scorecard

import app.actions.PlayerAction

internal class LastNameChangedHandler(
    private val onLastNameChanged: (PlayerAction) -> Unit
) : Function1<String, Unit> {
    override fun invoke(lastName: String) {
        onLastNameChanged(PlayerAction.UpdatePlayerLastName(lastName))
    }
}
