package app.golf.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import app.golf.GolfUtils
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionCard
import app.ui.textfield.SectionDivider
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import app.ui.theme.LocalAppDimensions
import com.example.data.models.advancedscoring.AdvancedScoringResults
import com.example.data.models.advancedscoring.HitSummary
import com.example.data.models.advancedscoring.PuttingSummary
import com.example.data.models.advancedscoring.SandTrapsStrokeSummary
import com.example.data.models.advancedscoring.ScoringSummary
import com.example.data.models.advancedscoring.ScrambleSummary
import com.example.data.models.advancedscoring.StrokeSummary

/** The advanced-stats route's argument names: the scorecard's id and the game (round) id. */
@Composable
fun ScorecardAdvanceStatisticsPage(
    navController: NavController,
    scorecardId: String,
    gameId: String,
    modifier: Modifier = Modifier
) {
    // gameId goes in as roundId; the overload that takes the modifier first does the drawing.
    ScorecardAdvanceStatisticsPage(modifier, navController, scorecardID = scorecardId, roundId = gameId)
}

/** The user graph's positional call: navigation, the user's id and the name shown in the title. */
@Composable
fun AdvancedStatisticsPage(navController: NavController, userId: String, displayName: String) {
    // The empty Modifier goes in first, positionally, so the caller gets no modifier here.
    AdvancedStatisticsPage(Modifier, navController, userId, displayName)
}

/** SectionsContent called with `columns` for its spec. */
@Composable
fun SectionsContent(modifier: Modifier = Modifier, columns: ColumnsSpec) =
    SectionsContent(modifier = modifier, columnsSpec = columns)

/**
 * A picker that labels each item with [getItemText]; the selected item is the one the caller
 * holds, so it follows the caller's state.
 */
@Composable
fun <T> ItemPicker(
    modifier: Modifier = Modifier,
    items: List<T>,
    onItemSelected: (T) -> Unit,
    initialSelectedItem: T,
    getItemText: (T) -> String
) = app.ui.textfield.ItemPicker(modifier, items, onItemSelected, initialSelectedItem) { item, itemModifier, selected, icon ->
    Row(
        modifier = itemModifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null weight keeps the default, so only the selected item is bold.
        Text(text = getItemText(item), fontWeight = if (selected) FontWeight.Bold else null)
        // With no content description the icon is not announced; the bold text alone marks the
        // selection.
        if (selected) Icon(imageVector = icon, contentDescription = null)
    }
}

/** The icon as a section item's view. */
fun IconLambda(icon: Painter): @Composable () -> Unit = { Icon(painter = icon, contentDescription = null) }

/** A spacer item between the cards of a lazy list. */
fun LazyListScope.spacerItemLambda() = item {
    Spacer(modifier = Modifier.height(LocalAppDimensions.current.sectionSpacing))
}

/** The object-qualified StatBar some callers use: metCount holes met, notMetCount holes not met. */
object HitSummaryComposables {
    @Composable
    fun StatBar(modifier: Modifier = Modifier, name: String, metCount: Int, notMetCount: Int) =
        app.golf.statistics.StatBar(modifier = modifier, statName = name, hit = metCount, numberOfHoles = metCount + notMetCount)
}

/**
 * Average strokes on par 3, 4 and 5 holes (total strokes over holes played); a par with no holes
 * shows 0.0.
 */
@Composable
fun AverageScores(advancedScoringResults: AdvancedScoringResults, modifier: Modifier = Modifier) {
    // Rows show in this fixed order: par 3, then 4, then 5.
    val pars = listOf(
        "PAR 3" to advancedScoringResults.par3Scoring,
        "PAR 4" to advancedScoringResults.par4Scoring,
        "PAR 5" to advancedScoringResults.par5Scoring
    )
    SectionCard(modifier.padding(vertical = LocalAppDimensions.current.sectionPadding), "Scoring Average") {
        Column(
            modifier = Modifier.padding(horizontal = LocalAppDimensions.current.contentPadding),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing)
        ) {
            pars.forEachIndexed { index, (label, scoring) ->
                if (index > 0) SectionDivider()
                SectionsContent(modifier = Modifier.fillMaxWidth(), columnsSpec = averageScoreRow(label, scoring))
            }
        }
    }
}

private fun averageScoreRow(label: String, scoring: ScoringSummary?): ColumnsSpec {
    // A null summary counts as 0 holes.
    val count = scoring?.count ?: 0
    // A count of 0 shows 0.0 without dividing by zero. A non-zero count means scoring was
    // non-null, so scoring!! holds. Example: 41 strokes over 10 holes gives 4.1.
    val average = if (count == 0) 0.0 else GolfUtils.roundToOneDecimal(scoring!!.totalStrokes.toDouble() / count)
    // Two columns: the par label on the left, and on the right the average above its hole count,
    // e.g. "4.1" over "10 Holes".
    return ColumnsSpec(
        arrayOf(
            SectionLayout2(
                arrayOf(SectionSpec(arrayOf(SectionItem(type = TextRole.OVERLINE_2, text = label, weight = 0.7f)))),
                horizontalAlignment = Alignment.Start,
                spacing = 1.0f
            ),
            SectionLayout2(
                arrayOf(
                    SectionSpec(
                        arrayOf(
                            SectionItem(type = TextRole.HEADLINE_3, text = average.toString()),
                            SectionItem(type = TextRole.BODY_REGULAR, text = "$count Holes", weight = 0.7f)
                        ),
                        horizontalAlignment = Alignment.End
                    )
                ),
                horizontalAlignment = Alignment.End
            )
        )
    )
}

/**
 * A copy whose missing summaries (results with no statistics, e.g. when none matches the filter)
 * are empty ones, so every card can read its counts.
 */
fun AdvancedScoringResults.withEmptySummaries(): AdvancedScoringResults {
    // Fills a new instance, so the receiver is not changed. numberOfHoles and filter are taken as
    // they are, and only the summaries get defaults.
    val results = AdvancedScoringResults()
    results.numberOfHoles = numberOfHoles
    results.filter = filter
    results.fairways = fairways ?: HitSummary()
    results.greens = greens ?: HitSummary()
    results.sandTraps = sandTraps ?: SandTrapsStrokeSummary()
    results.putting = putting ?: PuttingSummary()
    results.penalties = penalties ?: StrokeSummary()
    results.scrambling = scrambling ?: ScrambleSummary()
    results.par3Scoring = par3Scoring ?: ScoringSummary()
    results.par4Scoring = par4Scoring ?: ScoringSummary()
    results.par5Scoring = par5Scoring ?: ScoringSummary()
    return results
}
