/*
 * A click handler that reports its item, then flips the shared Boolean selection state.
 */
package app.ui.textfield

import androidx.compose.runtime.MutableState

class ToggleSelectionAction(val onSelect: (Any?) -> Unit, val item: Any?, val selectedState: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		onSelect(item)
		selectedState.value = !selectedState.value
	}
}
