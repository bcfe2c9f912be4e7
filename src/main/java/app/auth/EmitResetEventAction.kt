/*
 * A no-argument callback that, on each call, reads the current email from authState and emits
 * SendRecoveryLink through onEvent, bound to the held coroutine scope.
 */
package app.auth

import app.actions.AccountAction
import app.actions.AccountAction.SendRecoveryLink
import app.golf.state.AuthState
import kotlinx.coroutines.CoroutineScope

class EmitResetEventAction(private val onEvent: (AccountAction) -> Unit, private val authState: AuthState, private val scope: CoroutineScope): () -> Unit {
    override operator fun invoke() {
        onEvent(SendRecoveryLink(authState.email, DuffersStrikeButton(scope)))
    }
}
