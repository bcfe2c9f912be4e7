/*
 * Callback that sends a RemoveFriend action for the user's id to onSelect, with a
 * ScopeLaunchAction on the given scope attached. A user with a null id produces no action.
 */
package app.courses

import app.actions.UserAction2 as FriendAction
import com.example.telvono.models.User
import kotlinx.coroutines.CoroutineScope

class SelectUserAction(
    private val user: User,
    private val onSelect: (FriendAction) -> Unit,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        user.id?.let { id ->
            onSelect(FriendAction.RemoveFriend(id, ScopeLaunchAction(scope)))
        }
    }
}
