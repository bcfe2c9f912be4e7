/*
 * Adapts a ProfileViewModel into a plain event callback: each invoked event goes straight to
 * handleEvent.
 */
package app.navigation2

import app.telvono.viewmodels.ProfileViewModel
import app.actions.UserAction3 as UserEvent

class ProfileEventHandler(
    private val viewModel: ProfileViewModel
) : (UserEvent) -> Unit {

    override fun invoke(profileEvent: UserEvent) {
        viewModel.handleEvent(profileEvent)
    }
}
