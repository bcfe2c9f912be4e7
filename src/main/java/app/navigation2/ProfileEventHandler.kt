package app.navigation2

import app.telvono.viewmodels.ProfileViewModel
import com.example.golfstatus.viewModels.events.UserEvent

/**
 * Forwards each user event unchanged to the profile view model.
 */
class ProfileEventHandler(
    private val viewModel: ProfileViewModel
) : (UserEvent) -> Unit {

    override fun invoke(profileEvent: UserEvent) {
        viewModel.onEvent(profileEvent)
    }
}
