/*
 * Callback that sets the shared boolean state to true when invoked.
 */
package scorecard

import androidx.compose.runtime.MutableState

class SetFlagAction(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = true
    }
}
