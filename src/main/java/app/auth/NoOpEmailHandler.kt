/*
 * Accepts any AccountAction and discards it; fits (AccountAction) -> Unit parameters.
 */
package app.auth

import app.actions.AccountAction

object NoOpEmailHandler : (AccountAction) -> Unit {
    override fun invoke(it: AccountAction) {}
}
