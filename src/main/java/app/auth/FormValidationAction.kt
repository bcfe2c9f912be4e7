package app.auth

import androidx.compose.foundation.text.KeyboardActionScope
import app.golf.state.AuthState

class FormValidationAction(
    private val form: AuthState,
    private val onSubmit: () -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(it: KeyboardActionScope) {
        // Submits only when both email and password are non-empty; the KeyboardActionScope argument is ignored.
        if (form.email.isNotEmpty() && form.password.isNotEmpty()) {
            onSubmit()
        }
    }
}
