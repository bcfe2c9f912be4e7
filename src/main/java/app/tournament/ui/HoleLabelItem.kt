/*
 * Draws the bold "Hole" section label for the current round's scorecard. It reads the tee's
 * starting hole and hole position from the shared TournamentDetailState.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.golf.state.TournamentDetailState
import app.ui.textfield.LabelType
import app.ui.textfield.renderSection
import app.ui.theme.AppTheme

class HoleLabelItem(
    private val state: TournamentDetailState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // currentRoundScorecard must be non-null here, because the label expression dereferences
        // it with !! and throws otherwise.
        val rc = state.currentRoundScorecard

        // Example: starting hole 1 with teeStart 10 gives 10, and the hole position is appended
        // directly after it with no separator. A null starting hole leaves only "Hole " plus the
        // position.
        renderSection(
            modifier = Modifier.padding(AppTheme.spacing.contentPadding),
            label = "Hole " +
                rc?.tee?.startingHole?.let {
                    // a tee start of 10 shifts the starting hole by nine
                    if (rc?.tee?.teeStart == 10) it + 9 else it
                }?.toString().orEmpty() +
                rc!!.tee.holePosition,
            labelType = LabelType.NORMAL,
            labelFontWeight = FontWeight.Bold,
        )
    }
}
