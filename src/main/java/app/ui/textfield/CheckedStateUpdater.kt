/*
 * Callback that writes each received Boolean into the wrapped MutableState.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState

class CheckedStateUpdater(private val checkedState: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        checkedState.value = p1
    }
}
