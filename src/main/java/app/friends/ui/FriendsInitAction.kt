package app.friends.ui

import app.actions.UserAction
import app.telvono.viewmodels.FriendsViewModel

/**
 * Sends [UserAction.SetUserSearch] and then [UserAction.SearchUsers] to the view model,
 * both with an empty query.
 */
internal class FriendsInitAction(
    private val viewModel: FriendsViewModel
) : () -> Unit {
    override fun invoke() {
        // The stored search text is cleared before the search runs, so both start from the same
        // empty query.
        viewModel.onEvent(UserAction.SetUserSearch(""))
        viewModel.onEvent(UserAction.SearchUsers(""))
    }
}
