/*
 * Renders one hole number as a lazy list item. It is bold with a painted background when it is the
 * scoring state's current hole, and each tap is reported through onHoleClick with that hole.
 */
package scorecard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.golf.state.ScoringState
import com.example.telvono.models.Hole

class HoleItemContent(
    private val holes: List<Hole>,
    private val state: ScoringState,
    private val highlightColor: Long,
    private val onHoleClick: (Hole) -> Unit,
) {
    /**
     * index must be a valid position in holes, or the lookup throws.
     */
    @Composable
    operator fun invoke(content: LazyItemScope, index: Int) {
        val hole = holes[index]
        // The current hole is matched by the hole's own index field, not by its position in the
        // list.
        val isCurrentHole = hole.index == state.currentHole

        val holeText = hole.hole.toString()
        val textStyle = MaterialTheme.typography.labelLarge
        val fontWeight = if (isCurrentHole) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }

        val color = LocalContentColor.current

        // highlightColor is read as the packed ULong that a Compose Color wraps, so it must
        // already be in that form and not a plain ARGB Long; text color follows LocalContentColor
        // for every hole.
        Text(
            text = holeText,
            modifier =
                Modifier
                    .then(
                        if (isCurrentHole) {
                            // the highlight drawer is only rebuilt when the color changes
                            Modifier.drawBehind(
                                remember(Color(highlightColor.toULong())) { DrawBehindColorLambda(Color(highlightColor.toULong())) },
                            )
                        } else {
                            Modifier
                        },
                    ).clickable { onHoleClick(hole) },
            color = color,
            fontWeight = fontWeight,
            style = textStyle,
        )
    }
}
