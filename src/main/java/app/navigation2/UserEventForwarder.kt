/*
 * Turns a ProfileViewModel into a (UserEvent) -> Unit callback that hands each event to
 * handleEvent.
 */
package app.navigation2

import app.telvono.viewmodels.ProfileViewModel
import app.actions.UserAction3 as UserEvent

class UserEventForwarder(
    private val viewModel: ProfileViewModel
) : (UserEvent) -> Unit {

    override fun invoke(p: UserEvent) {
        viewModel.handleEvent(p)
    }
}
