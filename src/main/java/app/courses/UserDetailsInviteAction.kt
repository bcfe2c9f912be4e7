/*
 * Invites the given user as a friend. It sends an AddFriend action and shows a confirmation
 * snackbar in the supplied scope once the action's callback runs.
 */
package app.courses

import app.store.UserStore
import com.example.telvono.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserDetailsInviteAction(
    private val user: User,
    private val onAction: (app.actions.UserAction2) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override operator fun invoke() {
        // Nothing happens when the user has no id.
        user.id?.let { id ->
            onAction(app.actions.UserAction2.AddFriend(id) {
                // showSnackbar suspends, so the callback launches it in the given scope.
                scope.launch {
                    UserStore.snackbarHostState.value.showSnackbar("Friend has been invited")
                }
            })
        }
    }
}
