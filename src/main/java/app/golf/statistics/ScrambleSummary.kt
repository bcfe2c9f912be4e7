package app.golf.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.example.data.models.advancedscoring.ScrambleSummary
import app.ui.textfield.SectionLayout
import app.ui.theme.AppTheme

/**
 * A score of par or better after missing the green in regulation.
 */
@Composable
fun ScrambleSummaryContent(
    scrambleSummary: ScrambleSummary,
    modifier: Modifier = Modifier
) {

    SectionLayout.Section(
        title = "Scrambles",
        modifier = modifier.padding(vertical = AppTheme.spacing.sectionPadding)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing),
            modifier = Modifier.padding(horizontal = AppTheme.spacing.contentPadding)
        ) {
            // Same wording as the doc comment above, shown faded at 0.7 alpha as a description
            // under the title.
            Text(
                text = "A score of par or better after missing the green in regulation.",
                modifier = Modifier.alpha(0.7f),
                style = MaterialTheme.typography.bodyLarge
            )
            Box(modifier = Modifier.fillMaxWidth()) {
                val saves = scrambleSummary.saves
                val numberOfHoles = scrambleSummary.numberOfHoles
                // notMetCount is given the holes without a save, so each hole is counted on one
                // side of the bar. With 3 saves over 7 holes it gets 3 and 4.
                HitSummaryComposables.StatBar(
                    modifier = Modifier.align(Alignment.Center),
                    name = "Scrambles",
                    metCount = saves,
                    notMetCount = numberOfHoles - saves
                )
            }
        }
    }
}
