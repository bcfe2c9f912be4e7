/*
 * Callback that sets the held showDialogState to true, which recomposes any composable reading it.
 */
package app.profile.imagecrop

import androidx.compose.runtime.MutableState

class SetStateTrue(private val showDialogState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showDialogState.value = true
    }
}
