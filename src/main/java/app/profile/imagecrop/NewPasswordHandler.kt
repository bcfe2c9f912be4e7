package app.profile.imagecrop

import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel

/**
 * Forwards input as a password confirmation event, so it must be bound to the confirmation field.
 */
class NewPasswordHandler(
    private val store: ProfileViewModel
) : (String) -> Unit {

    override fun invoke(password: String) {
        store.handleEvent(
            UserAction3.SetPasswordConfirmation(password)
        )
    }
}
