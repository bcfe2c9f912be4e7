/*
 * Writes each Dp it receives into a private MutableState, so Compose readers of that state
 * recompose.
 */
package scorecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

internal class DpStateUpdater(
    private val dpState: MutableState<Dp>
) : (Dp) -> Unit {
    override fun invoke(dp: Dp) {
        dpState.value = dp
    }
}
