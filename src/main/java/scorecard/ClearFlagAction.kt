/*
 * Callback that sets the shared boolean state to false when invoked.
 */
package scorecard

import androidx.compose.runtime.MutableState

class ClearFlagAction(private val flagState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}
