/*
 * Hides a notification row by setting its visibility state to false, then runs the supplied
 * dismiss callback.
 */
package app.lanrivel.confirm

import androidx.compose.runtime.MutableState

internal class DismissNotificationAction(
    private val dismissCallback: () -> Unit,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
        dismissCallback()
    }
}
