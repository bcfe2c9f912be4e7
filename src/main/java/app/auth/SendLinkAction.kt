/*
 * Callback that emits a CreateAccount event from authState.newAccount, read at call time, whose
 * onSuccess is a HolesToPlay built from the scope, onSend and navController.
 */
package app.auth

import androidx.navigation.NavController
import app.actions.AccountAction
import app.actions.AccountAction.CreateAccount
import app.golf.state.AuthState
import kotlinx.coroutines.CoroutineScope

class SendLinkAction(private val navController: NavController, private val authState: AuthState, private val onEvent: (AccountAction) -> Unit, private val onSend: (String, String) -> Unit, private val scope: CoroutineScope): () -> Unit {
    override operator fun invoke() {
        onEvent(CreateAccount(authState.newAccount, onSuccess = HolesToPlay(scope, onSend, navController)))
    }
}
