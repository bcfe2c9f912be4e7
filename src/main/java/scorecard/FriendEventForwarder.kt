/*
 * Wraps a friends view model as a plain function, so each friend event goes straight to its
 * onEvent.
 */
package scorecard

import app.telvono.viewmodels.FriendsViewModel
import app.actions.UserAction as FriendEvent

class FriendEventForwarder(private val viewModel: FriendsViewModel) : (FriendEvent) -> Unit {
    override fun invoke(action: FriendEvent) {
        viewModel.onEvent(action)
    }
}
