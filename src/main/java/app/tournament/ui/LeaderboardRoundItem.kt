/*
 * Draws one leaderboard score per lazy-list index as a composable function object. The index picks
 * an entry from rounds, and RoundsList draws it with horizontal padding only, followed by
 * orientedLayout. The selection and highlight flags are fixed when the object is built, so every
 * index gets the same values.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.textfield.orientedLayout
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentLeaderboardScore

class LeaderboardRoundItem(private val rounds: List<TournamentLeaderboardScore>, private val isSelected: Boolean, private val isHighlighted: Boolean, private val stateFlags: Int) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within rounds, or List.get throws IndexOutOfBoundsException.
        val score = rounds[index]
        // The theme's vertical padding sets the gap between RoundsList and orientedLayout.
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.verticalPadding)) {
            RoundsList(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = 0.dp),
                score = score,
                isSelected = isSelected,
                isHighlighted = isHighlighted
            )
            orientedLayout()
        }
    }
}
