/*
 * Renders an icon button for one hole score. A click runs IncrementScoreAction with that score and
 * the change callback.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import com.example.telvono.models.HoleScore

class ScoreIconContent(private val score: HoleScore, private val onScoreChange: (HoleScore, Int) -> Unit) {
    @Composable
    operator fun invoke() {
        // Alpha 0 hides the button when the score is zero or below, but the button still takes up
        // its space in the layout.
        ButtonByVariant(
            onClick = IncrementScoreAction(score, onScoreChange),
            content = { IconCache.addIconLambda() },
            variant = ButtonVariant.ICON,
            modifier = if (score.score > 0) Modifier.alpha(1f) else Modifier.alpha(0f)
        )
    }
}
