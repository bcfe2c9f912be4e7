/*
 * Renders a card showing two extra round statistics, sand-trap strokes and penalty strokes, taken
 * from an AdvancedScoringResults value. The composable reads both summaries, builds a TextContent
 * for each through buildStrokeCountText, passes it to ContentText, and puts a divider between the
 * two rows. buildStrokeCountText is a plain function, not a composable; its icon block holds a
 * lambda that composes the Icon only when rendered.
 */
package app.golf.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BeachAccess
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.vector.ImageVector
import com.example.data.models.advancedscoring.AdvancedScoringResults
import com.example.data.models.advancedscoring.SandTrapsStrokeSummary
import com.example.data.models.advancedscoring.StrokeSummary
import app.ui.theme.LocalSpacing
import app.ui.theme.currentDimensions
import widgets.ContentText
import widgets.SectionDivider
import widgets.TextBlockContent
import widgets.TextBlockGroup
import widgets.TextContent
import widgets.TextContentSection
import widgets.TextStyleType
import widgets.WidgetCard

@Composable
fun showAdditionalStats(
    advancedScoringResults: AdvancedScoringResults,
    modifier: Modifier = Modifier
) {
    val sandTraps: SandTrapsStrokeSummary = advancedScoringResults.sandTraps
    val penalties: StrokeSummary = advancedScoringResults.penalties
    // The caller's modifier gets only the vertical section spacing and applies to the card alone;
    // the inner Column starts from a fresh Modifier.
    WidgetCard(modifier.padding(vertical = LocalSpacing.current.sectionSpacing), "Additional Stats") {
        Column(
            modifier = Modifier.padding(horizontal = currentDimensions().horizontalPadding),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.itemSpacing),
            horizontalAlignment = Alignment.Start
        ) {
            val sandIcon = Icons.Outlined.BeachAccess
            ContentText(
                textContent = buildStrokeCountText(
                    strokeCount = sandTraps.strokes,
                    icon = sandIcon,
                    label = "SAND SHOTS"
                )
            )
            SectionDivider()
            val strokeIcon = Icons.Outlined.ErrorOutline
            // String.uppercase() uses the invariant locale, so this always yields "PENALTIES",
            // matching the casing of the literal "SAND SHOTS" label.
            val strokeText = "Penalties".uppercase()
            ContentText(
                textContent = buildStrokeCountText(
                    strokeCount = penalties.strokes,
                    icon = strokeIcon,
                    label = strokeText
                )
            )
        }
    }
}

// Three stacked sections: the icon, the label, and the centered stroke count.
fun buildStrokeCountText(
    strokeCount: Int,
    icon: ImageVector,
    label: String
): TextContent {
    // The label doubles as the icon's contentDescription, so accessibility services announce the
    // same text that is shown.
    val iconContent = TextBlockContent(
        content = { Icon(imageVector = icon, contentDescription = label) }
    )
    val labelContent = TextBlockContent(
        style = TextStyleType.OVERLINE_2,
        text = label,
        opacity = 0.7f
    )
    // The count is shown exactly as given, so 3 becomes "3".
    val countContent = TextBlockContent(
        style = TextStyleType.HEADLINE_3,
        text = strokeCount.toString(),
        fontWeight = FontWeight.Bold
    )
    // Weight 1f lets the label section take the leftover width, which pushes the count section to
    // the trailing edge where both its group and section align End.
    return TextContent(
        TextContentSection(TextBlockGroup(iconContent)),
        TextContentSection(TextBlockGroup(labelContent), weight = 1f),
        TextContentSection(
            TextBlockGroup(countContent, alignment = Alignment.End),
            alignment = Alignment.End
        )
    )
}
