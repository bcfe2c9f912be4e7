/*
 * Turns a ProfileViewModel into a (UserEvent) -> Unit function; each event goes to handleEvent
 * unchanged.
 */
package app.navigation2

import app.actions.UserAction3 as UserEvent
import app.telvono.viewmodels.ProfileViewModel

class UserEventHandler(private val viewModel: ProfileViewModel) : (UserEvent) -> Unit {

    override operator fun invoke(action: UserEvent) {

        viewModel.handleEvent(action)
    }
}
