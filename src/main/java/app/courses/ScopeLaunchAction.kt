/*
 * Turns a coroutine scope into a no-argument callback that calls FriendRemovedSnackbarCoroutine in
 * a coroutine launched on that scope.
 */
package app.courses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScopeLaunchAction(private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch {
            FriendRemovedSnackbarCoroutine()
        }
    }
}
