/*
 * Draws one horizontal line in the given color across the full width of the draw area, along its
 * bottom edge.
 */
package scorecard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindColorLambda(
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        val strokeWidth = p1.run { 2.toDp() }.value
        // Both endpoints use y = size.height, the bottom edge.
        val from = Offset(x = 0f, y = p1.size.height)
        val to = Offset(x = p1.size.width, y = p1.size.height)

        p1.drawLine(
            color = color,
            start = from,
            end = to,
            strokeWidth = strokeWidth
        )
    }

}
