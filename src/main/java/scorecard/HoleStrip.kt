/*
 * Shows the scorecard holes as a horizontally scrolling row, drawn above its siblings, and reports
 * its own measured height in dp through onResize. Each cell is drawn by HoleItemContent, which
 * receives the whole hole list, the scoring state, the primary color's packed value as a Long and
 * the cell index, and a tap on a cell becomes a SetHole action sent through onEvent.
 */
package scorecard

import app.actions.LiveScorecardAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import app.golf.state.ScoringState
import app.ui.theme.AppTheme

@Composable
fun HoleStrip(
    modifier: Modifier = Modifier,
    scoringState: ScoringState,
    onEvent: (LiveScorecardAction) -> Unit,
    onResize: (Dp) -> Unit
) {
    val density = LocalDensity.current
    val highlightColor = MaterialTheme.colorScheme.primary
    val holes = scoringState.scorecardHoles
    val paddingH = AppTheme.LocalSpacing.current.xs
    val paddingV = AppTheme.LocalSpacing.current.xxs
    LazyRow(
        modifier = modifier
            .zIndex(1f)
            .fillMaxWidth()
            .onGloballyPositioned(
                remember(onResize, density) {
                    { layoutCoordinates: LayoutCoordinates ->
                        // Report the strip height in dp
                        onResize(with(density) { layoutCoordinates.size.height.toDp() })
                    }
                }
            ),
        contentPadding = PaddingValues(
            horizontal = paddingH,
            vertical = paddingV
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The hole element is ignored and only the index is passed on; the tap callback sends
        // SetHole with the index of whatever value HoleItemContent hands it.
        itemsIndexed(holes) { index, _ ->
            HoleItemContent(holes, scoringState, highlightColor.value.toLong(), { onEvent(LiveScorecardAction.SetHole(it.index)) })(this, index)
        }
    }
}
