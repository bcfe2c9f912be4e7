/*
 * Converts a laid-out element's pixel height into dp, adds a fixed dp offset and reports the sum.
 */
package scorecard

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class LayoutOffsetCallback(
    private val onOffset: (Dp) -> Unit,
    private val density: Density,
    private val offsetDp: Float
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        val height = layoutCoordinates.size.height
        // For example, 300 px at density 2 gives 150 dp, and an offset of 16 reports 166 dp.
        val height2 = with(density) { height.toDp().value + offsetDp }
        onOffset(Dp(height2))
    }
}
