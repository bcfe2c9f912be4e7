package app.profile.imagecrop

import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel

/**
 * Forwards input as the new password event, for the new-password field.
 */
class NewPasswordHandler(
    private val store: ProfileViewModel
) : (String) -> Unit {

    override fun invoke(password: String) {
        store.handleEvent(
            UserAction3.SetPassword(password)
        )
    }
}
