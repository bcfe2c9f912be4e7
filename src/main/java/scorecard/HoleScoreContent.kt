/*
 * Draws one row for a hole score: the player's name in bold, then one small primary-coloured dot
 * per stroke in the shared handicapStrokes counter, but only while the live score's handicap is
 * above zero.
 */
package scorecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.telvono.models.HoleScore
import kotlin.jvm.internal.Ref
import app.ui.theme.spacing

class HoleScoreContent(
    // handicapStrokes is a captured mutable count shared with the caller
    private val holeScore: HoleScore, private val defaultName: String, private val handicapStrokes: Ref.IntRef
) {
    @Composable
    operator fun invoke() {
        Row(horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing)) {
            // A null player name falls back to defaultName.
            Text(
                text = holeScore.player.name ?: defaultName,
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            )
            // The handicap check only decides whether dots appear. The dot count comes from
            // handicapStrokes.element, so a count of 0 draws nothing even when handicap is
            // positive.
            if(holeScore.liveScore.handicap > 0) {
                // The array serves only for its size. For example, an element of 3 gives three 4dp
                // dots.
                IntArray(handicapStrokes.element).forEach {
                    Box(Modifier
                        .size(4.dp)
                        .background(MaterialTheme.colorScheme.primary, CircleShape))
                }
            }
        }
    }
}
