/*
 * Shows a given message in the app's shared snackbar host.
 */
package app.telvono.viewmodels

import androidx.lifecycle.viewModelScope
import app.store.UserStore
import kotlinx.coroutines.launch

class SnackbarMessageHandler(val viewModel: ProfileViewModel) : (String) -> Unit {
    override fun invoke(message: String) {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine in the
        // view model's scope.
        viewModel.viewModelScope.launch {
            (UserStore.snackbarHostState.value).showSnackbar(message)
        }
    }
}
