/*
 * Copies the values reported by the crop UI into the state holders given at construction. Each
 * call overwrites all four, so any composable reading them recomposes with the latest values.
 */
package app.profile.imagecrop

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

// Profile image crop: stores the reported offsets, position and size.
class ProfileImageCropUpdater(
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
    private val cropOffset: MutableState<Offset>,
    private val outlineSize: MutableState<IntSize>
): (Float, Float, Offset, IntSize) -> Unit {
    /**
     * Nothing is checked or clamped; values are stored as received.
     */
    override fun invoke(updatedOffsetX: Float, updatedOffsetY: Float, offset: Offset, size: IntSize) {
        offsetX.floatValue = updatedOffsetX
        offsetY.floatValue = updatedOffsetY
        cropOffset.value = offset
        outlineSize.value = size
    }
}
