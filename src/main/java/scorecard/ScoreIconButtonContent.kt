/*
 * Decrement button for a hole score, drawn with the cached minus icon.
 */
package scorecard

import androidx.compose.ui.draw.alpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import com.example.telvono.models.HoleScore

@Composable
internal fun ScoreIconButtonContent(score: HoleScore, setScore: (HoleScore, Int) -> Unit) {
    // At zero the button turns fully transparent but keeps its space in the row; a tap there only
    // logs telemetry.
    ButtonByVariant(
        modifier = Modifier.alpha(if (score.score > 0) 1f else 0f),
        variant = ButtonVariant.ICON,
        onClick = DecrementScoreAction(score, setScore), content = { IconCache.
        minusIconLambda() })
}
