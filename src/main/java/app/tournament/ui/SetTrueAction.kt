/*
 * Callback that sets the held Boolean state to true when invoked.
 */
package app.tournament.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
