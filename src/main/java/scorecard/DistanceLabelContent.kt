/*
 * Shows the view model's shot distance as plain text, with the unit picked from the app-wide
 * metric setting.
 */
package scorecard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.example.telvono.models.Hole as ScorecardHole
import app.golf.GolfUtils
import app.telvono.viewmodels.HoleShot

class DistanceLabelContent(
    private val viewModel: HoleShot
) {
    @Composable
    operator fun invoke(hole: ScorecardHole) {
        val unit = if (GolfUtils.useMetric) " meters" else " yds"
        // With metric off, a distance of 150 shows as "150 yds"; with it on, "150 meters".
        val text = "${viewModel.distance}$unit"
        Text(text = text)
    }
}
