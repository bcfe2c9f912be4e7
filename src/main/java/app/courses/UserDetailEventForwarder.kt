/*
 * Sends each user-detail event it receives to the view model's handleEvent, so the view model can
 * be used where a plain event callback is expected.
 */
package app.courses

import app.telvono.viewmodels.UserDetailViewModel
import app.actions.UserAction2 as UserDetailEvent

private class UserDetailEventForwarder(
    private val receiver: UserDetailViewModel
) : (UserDetailEvent) -> Unit {
    override fun invoke(event: UserDetailEvent) {
        receiver.handleEvent(event)
    }
}
