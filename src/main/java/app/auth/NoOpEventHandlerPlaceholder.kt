/*
 * Event handler that ignores every AccountAction passed to it, doing nothing.
 */
package app.auth

import app.actions.AccountAction

object NoOpEventHandlerPlaceholder: (AccountAction) -> Unit {
    override operator fun invoke(event: AccountAction) {
    }
}
