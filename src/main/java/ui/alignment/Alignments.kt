/*
 * Implements bias alignment. Each axis scales half of the leftover space by (1 + bias), so one
 * bias works for any size. Alignments handles both axes and flips the horizontal bias for
 * right-to-left layouts. VerticalAlignment and RowAlignment apply the same formula to a single
 * axis, and only RowAlignment flips. Equality and hashing use the bias values alone, so separately
 * built instances with equal biases are interchangeable.
 */
package ui.alignment

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

public class Alignments(
    val horizontalBias: Float,
    val verticalBias: Float,
) : AlignmentKt {
    // A bias of -1 puts the content at the start/top edge, 0 in the middle and 1 at the end/bottom edge.
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // Example: space 100x50, content 20x10 and bias (1, -1) in Ltr give centerX 40 and centerY
        // 20, so the offset is (80, 0), touching the right and top edges. If the content is larger
        // than the space, the offset goes negative.
        val centerX = (space.width - size.width).toFloat() / 2f
        val centerY = (space.height - size.height).toFloat() / 2f
        // In Rtl the sign flips, so a start bias of -1 becomes 1 and the content lands on the
        // right edge.
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias
        return IntOffset(
            (centerX * (1 + resolvedHorizontalBias)).roundToInt(),
            (centerY * (1 + verticalBias)).roundToInt(),
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alignments) return false

        // Float compareTo uses total ordering: NaN equals NaN, and 0.0 differs from -0.0. This
        // keeps equals consistent with the Float hashCode used below.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class VerticalAlignment(val bias: Float) : AlignmentKt.VerticalAligner {
        override fun align(size: Int, space: Int): Int {
            // Example: space 30, size 10 and bias 0.5 give centerY 10, so the offset is 10 * 1.5 =
            // 15.
            val centerY = (space - size).toFloat() / 2f
            return (centerY * (1 + bias)).roundToInt()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerticalAlignment) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }
    }

    class RowAlignment(val bias: Float) : AlignmentKt.HorizontalAligner {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            // Start (-1) becomes 1 in Rtl and places the content at the right edge.
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            val centerX = (space - size).toFloat() / 2f
            return (centerX * (1 + resolvedBias)).roundToInt()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RowAlignment) return false
            return bias.compareTo(other.bias) == 0
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }
    }
}
