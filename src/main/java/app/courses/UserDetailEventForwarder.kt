package app.courses

import app.telvono.viewmodels.UserDetailViewModel
import com.example.golfstatus.viewModels.events.UserDetailEvent

/**
 * Adapts the view model's onEvent into a plain function type for callbacks.
 */
private class UserDetailEventForwarder(
    private val receiver: UserDetailViewModel
) : (UserDetailEvent) -> Unit {
    override fun invoke(event: UserDetailEvent) {
        receiver.onEvent(event)
    }
}
