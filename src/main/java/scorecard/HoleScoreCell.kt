/*
 * Draws one hole's score as a fixed-width cell that can be tapped, for a scorecard row. A score of
 * 0 counts as not yet entered, so the cell is outlined and shows an edit icon instead of a number.
 * An entered score is shown bold and centered. Tapping either kind of cell reports the hole score
 * to the caller.
 */
package scorecard

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.example.telvono.models.HoleScore

@Composable
fun HoleScoreCell(cellWidth: Dp, holeScore: HoleScore, onClick: (HoleScore, Int) -> Unit) {
    // Every tap passes the hole score together with the constant 0 as the second argument. The
    // cell never sends any other value there.
    Box(
            modifier = Modifier.width(cellWidth)
                    .then(if (holeScore.score == 0) {
                        // Outline cells that have no score yet
                        Modifier.border(1.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.small)
                    } else {
                        Modifier
                    })
                    .clickable { onClick(holeScore, 0) }
    ) {
        // This uses the same zero test as the border above, so an outlined cell always shows the
        // icon and never a number.
        if (holeScore.score == 0) {
            // The icon is centered at a fixed 20 dp width, and "edit" is its content description
            // for accessibility services.
            Icon(Icons.Default.Edit, "edit", modifier = Modifier.align(Alignment.Center).width(20.dp))
        } else {
            // Scores not yet synchronized are drawn faded
            Text(
                    holeScore.score.toString(),
                    modifier = Modifier.align(Alignment.Center)
                            .then(if (!holeScore.synchronized) Modifier.alpha(0.7f) else Modifier),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
            )
        }
    }
}
