/*
 * Layout callback that stores the node's measured height, in dp, in widthState.
 */
package scorecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MeasureWidthLambda(
    private val density: Density,
    private val widthState: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        // For example, 300 px at density 2.0 becomes 150 dp.
        widthState.value = with(density) { it.size.height.toDp() }
    }
}
