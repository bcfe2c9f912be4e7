/*
 * A no-argument composable that draws the scorecards captured at construction through
 * ScorecardLazyList, using the captured modifier. It passes onSelect and onOpen through unchanged,
 * so later changes to the source list are not picked up.
 */
package app.round.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ScorecardListLambda(
    private val scorecards: List<UserLiveScorecard>,
    private val modifier: Modifier,
    private val onSelect: (UserLiveScorecard) -> Unit,
    private val onOpen: (UserLiveScorecard) -> Unit
) : @Composable
() -> Unit {
    @Composable
    override fun invoke() {
        ScorecardLazyList(
            modifier = modifier,
            scorecards = scorecards,
            onSelect = onSelect,
            onOpen = onOpen
        )
    }
}
