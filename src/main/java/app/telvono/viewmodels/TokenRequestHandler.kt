package app.telvono.viewmodels

import androidx.lifecycle.viewModelScope
import app.store.UserStore
import kotlinx.coroutines.launch

/**
 * Forwards a message to the stored TelvoNo token holder.
 */
class TokenRequestHandler(
    private val viewModel: AuthViewModel
): (String) -> Unit {

    override fun invoke(message: String) {
        // Launched in viewModelScope, so the work is cancelled if the view model is cleared first.
        viewModel.viewModelScope.launch {
            UserStore.snackbarHostState.value.showSnackbar(message)
        }
    }
}
