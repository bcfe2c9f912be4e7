/*
 * Size callback that stores the measured height, converted from pixels to Dp, in the given state
 * and ignores the width.
 */
package scorecard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

// lambda
private class ScrollPositionUpdater(
    @JvmField val density: Density,
    @JvmField val scrollState: MutableState<Dp>
) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        val height = size.height
        // The conversion uses the density that was captured; for example, 300 px at density 2
        // gives 150 dp.
        val heightDp = with(density) { height.toDp() }
        scrollState.value = heightDp
    }
}
