package app.courses

import app.golf.state.ProfileState
import app.actions.UserAction2 as UserDetailEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the profile's current user as a friend, then shows a confirmation snackbar.
 */
private class UserDetailsSelectAction(
    private val onSelect: (UserDetailEvent) -> Unit,
    private val userDetails: ProfileState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Uses the user id, or an empty string when the id is null.
        val targetId = userDetails.currentUser.id ?: ""
        onSelect(UserDetailEvent.AddFriend(targetId, LaunchFriendAddedSnackbarAction(scope)))
    }
}
