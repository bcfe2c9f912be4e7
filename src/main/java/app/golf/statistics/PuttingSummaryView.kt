/*
 * Renders a putting card with the total putt count and per-hole average, a bar split by the share
 * of 0-1, 2 and 3+ putt holes, and one row per category with a colour swatch, label, count and
 * percentage. PuttingSummaryCard derives the average and percentages from the PuttingSummary
 * counts. It builds one PuttingColorScheme from the Material theme and passes it to both
 * PuttingDistributionBar and each PuttingStatColumn, so each row's swatch matches its bar segment.
 * Every division by numberOfHoles is guarded so an empty summary yields zeros or equal segments
 * instead of NaN or infinity. PuttingStatColumn is a plain function returning a ColumnsSpec, and
 * only its swatch lambda holds composable content.
 */
package app.golf.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.golf.GolfUtils
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ListLayouts
import app.ui.textfield.Section
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.theme.LocalSpacing
import app.ui.theme.spacing
import com.example.data.models.advancedscoring.PuttingSummary

@Composable
fun PuttingSummaryCard(
    modifier: Modifier = Modifier,
    puttingSummary: PuttingSummary,
) {
    // The colours are read from the current theme on each composition, so the bar and the swatches
    // follow theme changes together.
    val colorScheme = PuttingColorScheme(
        onePuttColor = MaterialTheme.colorScheme.primary,
        twoPuttColor = MaterialTheme.colorScheme.secondary,
        threePuttColor = MaterialTheme.colorScheme.surfaceContainerHighest
    )
    val totalHoles = puttingSummary.numberOfHoles
    // Each share is the category count over numberOfHoles, scaled to 0–100. For example, 9
    // one-putt holes out of 18 gives 9 / 18 * 100 = 50.0. With zero holes it is 0.0 rather than a
    // division by zero.
    val onePuttPercentage = if (totalHoles == 0) 0.0 else puttingSummary.zeroOrOne.toFloat() / totalHoles * 100.0
    val twoPuttPercentage = if (totalHoles == 0) 0.0 else puttingSummary.two.toDouble() / totalHoles * 100.0
    val threePuttPercentage = if (totalHoles == 0) 0.0 else puttingSummary.threeOrMore.toDouble() / totalHoles * 100.0

    Section(
        title = "Putts",
        modifier = modifier.padding(vertical = LocalSpacing.current.sectionPadding)
    ) {
        Column(
            modifier = Modifier.padding(horizontal = spacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing)
        ) {
            // Putts per hole is total strokes over holes. For example, 32 putts over 18 holes
            // gives 1.777…, which is passed through GolfUtils.roundToOneDecimal before display.
            // Zero holes shows 0.0.
            val averageNumberOfPuttsPerHole = if (puttingSummary.numberOfHoles == 0) 0.0 else puttingSummary.strokes.toDouble() / puttingSummary.numberOfHoles

            SectionsContent(
                columns = ColumnsSpec(
                    arrayOf(
                        SectionLayout2(
                            arrayOf(SectionSpec(
                                items = arrayOf(
                                    SectionItem(
                                        type = TextRole.HEADLINE_3,
                                        text = "${puttingSummary.strokes} Putts"
                                    ),
                                    SectionItem(
                                        type = TextRole.BODY_REGULAR,
                                        text = "${GolfUtils.roundToOneDecimal(averageNumberOfPuttsPerHole)} Per Hole",
                                        weight = 0.7f
                                    )
                                ),
                            ))

                        )
                    )
                )
            )
            // This receives the same colour scheme as the stat rows below, so segment colours and
            // swatch colours line up.
            PuttingDistributionBar(
                puttingSummary = puttingSummary,
                modifier = Modifier.fillMaxWidth(1.0f),
                puttingColorScheme = colorScheme
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.contentSpacing)
            ) {
                // Each category row is built by PuttingStatColumn from its colour, count and
                // percentage. The three rows differ only in these arguments.
                SectionsContent(
                    columns = PuttingStatColumn(
                        color = colorScheme.onePuttColor,
                        label = "0-1 PUTT",
                        count = puttingSummary.zeroOrOne,
                        percentage = GolfUtils.roundToOneDecimal(onePuttPercentage)
                    )
                )
                ListLayouts.orientedLayout()
                SectionsContent(
                    columns = PuttingStatColumn(
                        color = colorScheme.twoPuttColor,
                        label = "2 PUTT",
                        count = puttingSummary.two,
                        percentage = GolfUtils.roundToOneDecimal(twoPuttPercentage)
                    )
                )
                ListLayouts.orientedLayout()
                SectionsContent(
                    columns = PuttingStatColumn(
                        color = colorScheme.threePuttColor,
                        label = "3+ PUTT",
                        count = puttingSummary.threeOrMore,
                        percentage = GolfUtils.roundToOneDecimal(threePuttPercentage)
                    )
                )
            }
        }
    }
}

/**
 * Draws three coloured segments in a 56dp-high Row whose widths are proportional to each
 * category's share of holes. For example, 6, 9 and 3 holes out of 18 give weights of about 0.333,
 * 0.5 and 0.167, so the two-putt segment takes half of the width that remains after the gaps.
 */
@Composable
fun PuttingDistributionBar(
    puttingSummary: PuttingSummary,
    modifier: Modifier = Modifier,
    puttingColorScheme: PuttingColorScheme
) {
    // With no holes played, every segment gets the same weight.
    val totalHoles = puttingSummary.numberOfHoles
    // Weights are fractions of numberOfHoles, not percentages. Only their ratio matters to Row's
    // weight distribution.
    val onePuttWeight = if (totalHoles == 0) 1.0f else puttingSummary.zeroOrOne.toFloat() / totalHoles
    val twoPuttWeight = if (totalHoles == 0) 1.0f else puttingSummary.two.toFloat() / totalHoles
    val threePuttWeight = if (totalHoles == 0) 1.0f else puttingSummary.threeOrMore.toFloat() / totalHoles
    Row(
        modifier = modifier.height(56.dp),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.barSpacing)
    ) {
        Spacer(
            modifier = Modifier
                .height(56.dp)
                .background(
                    color = puttingColorScheme.onePuttColor,
                    shape = MaterialTheme.shapes.extraSmall
                )
                .then(if (onePuttWeight > 0f) Modifier.weight(onePuttWeight) else Modifier)
        )
        Spacer(
            modifier = Modifier
                .height(56.dp)
                .background(
                    color = puttingColorScheme.twoPuttColor,
                    shape = MaterialTheme.shapes.extraSmall
                )
                .then(if (twoPuttWeight > 0f) Modifier.weight(twoPuttWeight) else Modifier)
        )
        Spacer(
            modifier = Modifier
                .height(56.dp)
                .background(
                    color = puttingColorScheme.threePuttColor,
                    shape = MaterialTheme.shapes.extraSmall
                )
                .then(if (threePuttWeight > 0f) Modifier.weight(threePuttWeight) else Modifier)
        )
    }
}

/**
 * Builds three columns: a 24dp colour swatch, the category label, and a right-aligned stack of the
 * count and percentage. It is not composable itself. Only the swatch lambda inside it runs as
 * composable content when SectionsContent lays it out.
 */
fun PuttingStatColumn(
    color: Color,
    label: String,
    count: Int,
    percentage: Double
): ColumnsSpec {
    return ColumnsSpec(
        arrayOf(
            SectionLayout2(
                arrayOf(SectionSpec(
                    arrayOf(SectionItem(
                        view = {
                            Spacer(
                                modifier = Modifier
                                    .size(24.dp)
                                    .background(color, MaterialTheme.shapes.extraSmall)
                            )
                        }
                    ))
                ))
            ),
            SectionLayout2(
                arrayOf(SectionSpec(
                    arrayOf(SectionItem(
                        type = TextRole.OVERLINE_2,
                        text = label,
                        weight = 0.7f
                    ))
                )),
                spacing = 1.0f
            ),
            SectionLayout2(
                arrayOf(SectionSpec(
                    arrayOf(
                        SectionItem(
                            type = TextRole.HEADLINE_3,
                            text = count.toString(),
                            textStyle = FontWeight.Bold
                        ),
                        SectionItem(
                            type = TextRole.BODY_REGULAR,
                            text = "${percentage}%",
                            weight = 0.7f
                        )
                    ),
                    horizontalAlignment = Alignment.End
                )),
                horizontalAlignment = Alignment.End
            )
        )
    )
}
