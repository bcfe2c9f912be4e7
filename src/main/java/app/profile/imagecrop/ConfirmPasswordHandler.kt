package app.profile.imagecrop

import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel

/**
 * Sends the SetPasswordConfirmation event for the confirmation field.
 */
class ConfirmPasswordHandler(
    private val store: ProfileViewModel
) : (String) -> Unit {
    override fun invoke(password: String) {
        store.handleEvent(UserAction3.SetPasswordConfirmation(password))
    }
}
