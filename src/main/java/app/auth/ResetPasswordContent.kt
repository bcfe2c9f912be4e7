/*
 * Wires AccountForm to a shared enabled flag and account creation. onBack clears the flag and
 * onSignIn sets it; remember keyed on enabledFlag keeps both action objects stable across
 * recompositions. SendLinkAction, by contrast, is rebuilt on every recomposition.
 */
package app.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.actions.AccountAction
import app.golf.state.AuthState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ResetPasswordContent(authState: AuthState, onEvent: (AccountAction) -> Unit, enabledFlag: MutableState<Boolean>, scope: CoroutineScope, onSend: (String, String) -> Unit, navController: NavController) {
    AccountForm(
        authState = authState,
        onBack = remember(enabledFlag) { ResetFlagAction(enabledFlag) },
        onSignIn = remember(enabledFlag) { SetFlagAction(enabledFlag) },
        createAccount = SendLinkAction(navController = navController, authState = authState, onEvent = onEvent, onSend = onSend, scope = scope),
        onEvent = onEvent
    )
}
