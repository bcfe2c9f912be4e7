package scorecard

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.golf.state.ScoringState
import com.example.telvono.models.Hole

/**
 * Row renderer for one hole label in the scorecard strip. The index argument must be a valid
 * position in holes, or the lookup throws.
 */
class HoleItemContent(
    private val holes: List<Hole>,
    private val state: ScoringState,
    private val highlightColor: Long,
    private val onHoleClick: (Hole) -> Unit,
) : (B.b_2, Int) -> Unit {
    @Composable
    override fun invoke(content: B.b_2, index: Int) {
        val hole = holes[index]
        // Compares the hole's own index field, not the list position, against the state's current
        // hole.
        val isCurrentHole = hole.index == state.currentHole

        val holeText = hole.hole.toString()
        val textStyle = T.p3_2.a_5.current.o
        // The current hole is drawn with a different weight so it stands out even without the
        // highlight.
        val fontWeight = if (isCurrentHole) {
            P0.p_2.r
        } else {
            P0.p_2.f
        }

        val color = T.n0_2.a_5.current.a

        T.h3_2.b(
            text = holeText,
            modifier =
                Modifier
                    .then(
                        if (isCurrentHole) {
                            // the highlight drawer is only rebuilt when the color changes
                            androidx.compose.ui.draw.a_2.a(
                                Modifier,
                                remember(Color(highlightColor.toULong())) { HoleHighlightDrawer(highlightColor) },
                            )
                        } else {
                            // Non-current holes get no highlight drawing, but stay clickable.
                            Modifier
                        },
                    ).clickable { onHoleClick(hole) },
            color = color,
            fontWeight = fontWeight,
            style = textStyle,
        )
    }
}
