package app.profile.imagecrop

import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel

/**
 * Sends the SetPassword event for the field it is attached to.
 */
class ConfirmPasswordHandler(
    private val store: ProfileViewModel
) : (String) -> Unit {
    override fun invoke(password: String) {
        store.handleEvent(UserAction3.SetPassword(password))
    }
}
