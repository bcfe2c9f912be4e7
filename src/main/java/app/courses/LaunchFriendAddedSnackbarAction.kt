/*
 * Turns a plain callback into a coroutine launched on the given scope that shows the "Friend
 * added" snackbar.
 */
package app.courses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchFriendAddedSnackbarAction(
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { FriendAddedSnackbarCoroutine() }
    }
}
