/*
 * Writes each Dp it receives into the wrapped MutableState, which is also publicly readable as
 * dpState.
 */
package scorecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpStateSetter(
    val dpState: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        dpState.value = dp
    }
}
