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
        // Prefers the username and falls back to the id when the username is null.
        val targetId = userDetails.currentUser.username ?: userDetails.currentUser.id ?: ""
        onSelect(UserDetailEvent.AddFriend(targetId, LaunchFriendAddedSnackbarAction(scope)))
    }
}
