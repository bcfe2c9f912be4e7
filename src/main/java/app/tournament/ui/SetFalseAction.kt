/*
 * Callback that sets the held Boolean state to false when invoked.
 */
package app.tournament.ui

import androidx.compose.runtime.MutableState

class SetFalseAction(val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
