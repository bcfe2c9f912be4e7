/*
 * Callback that sets the held showDialogState to false, which recomposes any composable reading
 * it.
 */
package app.profile.imagecrop

import androidx.compose.runtime.MutableState

class SetStateFalse(private val showDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogState.value = false
    }
}
