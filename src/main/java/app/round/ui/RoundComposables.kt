/*
 * Builds the round summary UI: a card with a round's total, its score against par, the course
 * name, the date and the hole count, plus a horizontal list of such cards. RoundSummaryCard and
 * roundToCardContent fill the same three-section ColumnsSpec layout, one from a RoundSummary and
 * one from a full Round, so a layout change must be made in both. RoundList passes each summary to
 * RoundSummaryCard and forwards clicks with the tapped summary. Both paths format the score the
 * same way: a plus sign above par, "E" at par, and the number's own minus sign below par.
 */
package app.round.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.ListOrientation
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.textfield.lazyLoadingList
import app.ui.theme.LocalAppDimensions
import app.ui.theme.dimensions
import app.util.formatDate
import com.example.data.models.Round
import com.example.data.models.RoundSummary

/**
 * Renders a summary through SectionsContent rather than building rows itself, so spacing and text
 * roles come from the shared section layout.
 */
@Composable
fun RoundSummaryCard(modifier: Modifier = Modifier, summary: RoundSummary = RoundSummary()) {
    val courseName = summary.courseName

    // For a summary with holeCount 18, this gives "18 Holes".
    val holeCountText = summary.holeCount.toString() + " Holes"
    val createdAtText = formatDate(summary.createdAt)
    // Sections appear in a fixed order: first the score label, then the bold course name with the
    // dimmed date, then the dimmed hole count.
    SectionsContent(
        modifier = modifier,
        columnsSpec = ColumnsSpec(
            arrayOf(
                SectionLayout2(
                    sections = arrayOf(
                        SectionSpec(
                            sectionItems = arrayOf(
                                SectionItem(
                                    type = TextRole.PRIMARY,
                                    view = { RoundVsParLabel(summary) }
                                )
                            )
                        ),
                        SectionSpec(
                            sectionItems = arrayOf(
                                SectionItem(
                                    type = TextRole.BODY,
                                    text = courseName,
                                    textStyle = FontWeight.Bold
                                ),
                                SectionItem(
                                    type = TextRole.BODY_REGULAR,
                                    text = createdAtText,
                                    alpha = 0.7f
                                ),
                            )
                        ),
                        SectionSpec(
                            sectionItems = arrayOf(
                                SectionItem(
                                    type = TextRole.BODY_REGULAR,
                                    text = holeCountText,
                                    alpha = 0.7f
                                )
                            )
                        )
                    )
                )
            ),
        )
    )} // RoundSummaryCard

/**
 * Shows the total and the signed score against par side by side, reading both values from the
 * summary without computing anything.
 */
@Composable
private fun RoundVsParLabel(summary: RoundSummary) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensions().rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.scoreSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = summary.total.toString(),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )

            val vsPar = summary.vsPar
            // For vsPar 3 this gives "+3", for 0 it gives "E", and for -2 it gives "-2", because a
            // negative Int already prints its own minus sign.
            val vs = if (vsPar > 0) {
                "+$vsPar"
            } else if (vsPar == 0) {
                "E"
            } else {
                "$vsPar"
            }
            // Only scores under par use the secondary color; even and over-par scores both use
            // primary.
            Text(
                text = vs,
                color = if (summary.vsPar < 0) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
} // RoundVsParLabel

/**
 * Column spacing comes from the app dimensions, and contentPadding is passed through unchanged to
 * the inner list.
 */
@Composable
fun RoundList(
    modifier: Modifier = Modifier,
    list: List<RoundSummary> = emptyList(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onClick: (RoundSummary) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.columnSpacing)
    ) {
        // Each element of list becomes one RoundSummaryCard, and a tap calls onClick with that
        // same RoundSummary.
        lazyLoadingList(
            modifier = Modifier.fillMaxWidth(),
            spacing = LocalAppDimensions.current.itemSpacing,
            items = list,
            contentPadding = contentPadding,
            orientation = ListOrientation.HORIZONTAL,
            onItemClick = onClick,
            itemContent = { round -> RoundSummaryCard(summary = round) }
        )
    }
} // RoundList

/**
 * Returns the card description instead of drawing it, so the caller decides where it is rendered.
 * Unlike RoundSummaryCard, it works out the vs-par value and the hole count from the Round itself.
 */
fun roundToCardContent(round: Round): ColumnsSpec {

    val score = round.total
    val par = round.par
    // With total 78 and par 72, vsPar is 6, which shows as "+6".
    val vsPar = score - par

    val courseName = round.course.name
    // The hole count is the number of entries in holeScores, not a stored count.
    val holeCountText = round.holeScores.size.toString() + " Holes"
    // This composable lambda captures round and vsPar and runs only when the section layout
    // invokes the item's view.
    val scoreContent = @Composable {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensions().rowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.scoreSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = round.total.toString(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )

                val vs = if (vsPar > 0) {
                    "+$vsPar"
                } else if (vsPar == 0) {
                    "E"
                } else {
                    "$vsPar"
                }
                Text(
                    text = vs,
                    color = if (vsPar < 0) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
    val createdAtText = formatDate(round.createdAt)
    return ColumnsSpec(
        arrayOf(
            SectionLayout2(
                sections = arrayOf(
                    SectionSpec(
                        sectionItems = arrayOf(
                            SectionItem(
                                type = TextRole.PRIMARY,
                                textStyle = FontWeight.Bold,
                                view = scoreContent,
                            )
                        )
                    ),
                    SectionSpec(
                        sectionItems = arrayOf(
                            SectionItem(
                                type = TextRole.BODY,
                                text = courseName,
                                textStyle = FontWeight.Bold
                            ),
                            SectionItem(
                                type = TextRole.BODY_REGULAR,
                                text = createdAtText,
                                alpha = 0.7f
                            ),
                        )
                    ),
                    SectionSpec(
                        sectionItems = arrayOf(
                            SectionItem(
                                type = TextRole.BODY_REGULAR,
                                text = holeCountText,
                                alpha = 0.7f
                            )
                        )
                    )
                )
            )
        ),
    )
}
