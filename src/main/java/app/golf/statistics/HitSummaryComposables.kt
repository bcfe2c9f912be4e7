/*
 * Shows a hit summary as a card: a ring gauge of hits out of holes, then four rows of miss counts
 * (left, right, long, short), each with its share of holes. HitSummaryCard draws nothing when
 * there are no holes. Otherwise it stacks StatBar and four MissedStatCard specs in a SectionCard
 * column, with dividers between the rows. StatBar composes itself directly, while MissedStatCard
 * only builds a VisualLayoutSpec that SubcomposeVisualComponent renders. All percentages are cut
 * down to whole numbers, not rounded.
 */
package app.golf.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.example.data.models.advancedscoring.HitSummary
import app.ui.textfield.ComposedVisualSpec
import app.ui.textfield.SectionCard
import app.ui.textfield.SectionDivider
import app.ui.textfield.SubcomposeVisualComponent
import app.ui.textfield.VisualGroupSpec
import app.ui.textfield.VisualLayoutSpec
import app.ui.textfield.VisualSpec
import app.ui.textfield.VisualType
import app.ui.theme.AppTheme

@Composable
fun HitSummaryCard(
    hitSummary: HitSummary,
    title: String,
    label: String,
    modifier: Modifier
) {
    // The four miss rows below divide by numberOfHoles without their own check, so this return
    // keeps them from getting a float 0/0 (NaN) share.
    if (hitSummary.numberOfHoles == 0) return

    SectionCard(modifier.padding(vertical = AppTheme.dimensions.sectionPadding), title) {
        Column(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing)
        ) {
            StatBar(
                modifier = Modifier.fillMaxWidth(),
                statName = label,
                hit = hitSummary.hit,
                numberOfHoles = hitSummary.numberOfHoles
            )

            // Each row's share is its count over all holes, so 3 left misses in 14 holes gives
            // 3/14 ≈ 0.214, which MissedStatCard shows as 21%.
            SubcomposeVisualComponent(
                modifier = Modifier.fillMaxWidth(),
                MissedStatCard(
                    icon = Icons.AutoMirrored.Outlined.ArrowBack,
                    label = "Missed Left",
                    count = hitSummary.left,
                    percentage = hitSummary.left.toFloat() / hitSummary.numberOfHoles
                )
            )
            SectionDivider()
            SubcomposeVisualComponent(
                modifier = Modifier.fillMaxWidth(),
                MissedStatCard(
                    icon = Icons.AutoMirrored.Outlined.ArrowForward,
                    label = "Missed Right",
                    count = hitSummary.right,
                    percentage = hitSummary.right.toFloat() / hitSummary.numberOfHoles
                )
            )
            SectionDivider()
            SubcomposeVisualComponent(
                modifier = Modifier.fillMaxWidth(),
                MissedStatCard(
                    icon = Icons.Outlined.ArrowUpward,
                    label = "Missed Long",
                    count = hitSummary.mlong,
                    percentage = hitSummary.mlong.toFloat() / hitSummary.numberOfHoles
                )
            )
            SectionDivider()
            SubcomposeVisualComponent(
                modifier = Modifier.fillMaxWidth(),
                MissedStatCard(
                    icon = Icons.Outlined.ArrowDownward,
                    label = "Missed Short",
                    count = hitSummary.mshort,
                    percentage = hitSummary.mshort.toFloat() / hitSummary.numberOfHoles
                )
            )
        }
    }
}

/**
 * Draws a ring gauge with the hit count, the fraction and the percentage centred inside it; it
 * handles numberOfHoles of zero itself, so it can be used outside HitSummaryCard.
 */
@Composable
fun StatBar(modifier: Modifier = Modifier, statName: String, hit: Int, numberOfHoles: Int) {
    // Both rings share this size and the stroke width below, so the coloured arc lies exactly over
    // the grey track.
    val circleSizeInDp = 220
    val arcWidthInDp = 22

    Box(modifier = modifier) {
        // Full ring (progress 1) used as the track; it is declared before the coloured arc, so the
        // Box draws the arc on top of it.
        CircularProgressIndicator(
            modifier = Modifier
                .size(circleSizeInDp.dp)
                .align(Alignment.Center),
            color = MaterialTheme.colorScheme.surfaceContainerHighest,
            progress = { 1F },
            strokeWidth = arcWidthInDp.dp
        )
        // With zero holes only the grey track is drawn.
        if (numberOfHoles > 0) {
            // Condition to prevent division by zero
            CircularProgressIndicator(
                modifier = Modifier
                    .size(circleSizeInDp.dp)
                    .align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
                progress = { hit.toFloat() / numberOfHoles },
                strokeWidth = arcWidthInDp.dp
            )
        }
        // Truncates rather than rounds: 9 hits of 14 holes gives 0.6428 × 100 = 64.28, shown as
        // 64%.
        val percentage = if (numberOfHoles == 0) 0 else ((hit.toFloat() / numberOfHoles) * 100).toInt()
        SubcomposeVisualComponent(
            modifier = Modifier.align(Alignment.Center),
            VisualLayoutSpec(
                VisualGroupSpec(
                    ComposedVisualSpec(
                        VisualSpec(type = VisualType.OVERLINE_2, text = statName.uppercase(), alpha = 0.7f)
                    ),
                    ComposedVisualSpec(
                        VisualSpec(
                            type = VisualType.HEADLINE_3, // Large text for fraction
                            text = "$hit/$numberOfHoles",
                            fontWeightOverride = FontWeight.Bold
                        ),
                        VisualSpec(type = VisualType.BODY_REGULAR, text = "${percentage}%", alpha = 0.7f), // Smaller text for percentage
                        alignment = Alignment.CenterHorizontally
                    ),
                    alignment = Alignment.CenterHorizontally
                )
            )
        )
    }
}

/**
 * Builds a row spec, not UI: icon group first, a label group with weight 1f that takes up the
 * spare width, then the count with its percentage aligned to the end.
 */
fun MissedStatCard(
    icon: ImageVector,
    label: String,
    count: Int,
    percentage: Float
): VisualLayoutSpec {
    // percentage is expected as a fraction (0..1); it is multiplied by 100 and cut down to an
    // integer below, so 0.214 shows as 21%.
    return VisualLayoutSpec(
        VisualGroupSpec(
            ComposedVisualSpec(
                VisualSpec(icon = { Icon(imageVector = icon, contentDescription = "icon") })
            )
        ),
        VisualGroupSpec(
            ComposedVisualSpec(
                VisualSpec(type = VisualType.OVERLINE_2, text = label.uppercase(), alpha = 0.7f)
            ),
            weight = 1f
        ),
        VisualGroupSpec(
            ComposedVisualSpec(
                VisualSpec(
                    type = VisualType.HEADLINE_3,
                    text = count.toString(),
                ),
                VisualSpec(
                    type = VisualType.BODY_REGULAR,
                    text = "${(percentage * 100).toInt()}%",
                    alpha = 0.7f
                ),
                alignment = Alignment.End
            ),
            alignment = Alignment.End
        )
    )
}
