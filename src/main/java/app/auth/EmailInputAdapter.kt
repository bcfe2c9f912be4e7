/*
 * Turns each raw text change into an AccountAction.UpdateEmail carrying that text.
 */
package app.auth

import app.actions.AccountAction

class EmailInputAdapter(
    private val onEmailChanged: (AccountAction) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        onEmailChanged(AccountAction.UpdateEmail(it))
    }
}
