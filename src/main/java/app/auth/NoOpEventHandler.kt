/*
 * Accepts any AccountAction and discards it, so it suits default parameters.
 */
package app.auth

import app.actions.AccountAction

object NoOpEventHandler: (AccountAction) -> Unit {
    override operator fun invoke(event: AccountAction) {
    }
}
