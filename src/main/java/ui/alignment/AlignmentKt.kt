/*
 * Declares the alignment contract: a two-axis align that turns content size and available space
 * into an offset for a layout direction, plus single-axis vertical and horizontal aligners. The
 * companion holds preset biases from -1 to 1, built as Alignments, Alignments.VerticalAlignment
 * and Alignments.RowAlignment instances.
 */
package ui.alignment

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

public interface AlignmentKt {
    public fun interface VerticalAligner {
        /**
         * Returns the top offset for content of height size inside space.
         */
        public fun align(size: Int, space: Int): Int
    }
    public fun interface HorizontalAligner {
        /**
         * Horizontal placement takes the layout direction so that start and end can swap for
         * right-to-left.
         */
        public fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    public companion object AlignmentCompanion {
        public const val ZERO: Int = 0

        /**
         * Each pair is (horizontalBias, verticalBias): -1 is the start or top edge, 0 is the
         * center and 1 is the end or bottom edge.
         */
        public val TopStart: Alignments = Alignments(-1F, -1F)
        public val TopCenter: Alignments = Alignments(0F, -1F)
        public val TopEnd: Alignments = Alignments(1F, -1F)
        public val CenterStart: Alignments = Alignments(-1F, 0F)
        public val Center: Alignments = Alignments(0F, 0F)
        public val BottomStart: Alignments = Alignments(-1F, 1F)
        public val BottomCenter: Alignments = Alignments(0F, 1F)
        public val BottomEnd: Alignments = Alignments(1F, 1F)
        public val Top: Alignments.VerticalAlignment = Alignments.VerticalAlignment(-1F)
        public val CenterVertically: Alignments.VerticalAlignment = Alignments.VerticalAlignment(0F)
        public val Bottom: Alignments.VerticalAlignment = Alignments.VerticalAlignment(1F)
        public val Start: Alignments.RowAlignment = Alignments.RowAlignment(-1F)
        public val CenterHorizontally: Alignments.RowAlignment = Alignments.RowAlignment(0F)
        public val End: Alignments.RowAlignment = Alignments.RowAlignment(1F)
    }

    /**
     * Returns the top-left position of content of the given size inside space.
     */
    public fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset
}
