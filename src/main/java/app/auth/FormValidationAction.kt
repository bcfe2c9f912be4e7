package app.auth

import J.b0_2
import app.golf.state.AuthState

class FormValidationAction(
    private val form: AuthState,
    private val onSubmit: () -> Unit
) : (b0_2) -> Unit {
    override fun invoke(it: b0_2) {
        // Submits only when both email and password are non-empty; the b0_2 argument is ignored.
        if (form.email.isNotEmpty() && form.password.isNotEmpty()) {
            onSubmit()
        }
    }
}
