/*
 * Draws the leaderboard entry at a given index of an untyped score list. It casts the entry to
 * TournamentLeaderboardScore, then stacks a padded TournamentLeaderboardRow and an orientedLayout
 * in a Column. The Column's children are separated by the theme's vertical spacing.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.textfield.orientedLayout
import app.ui.textfield.TournamentLeaderboardRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import com.example.data.models.tms.TournamentLeaderboardScore

class ScoreListItemRenderer(
    scores: ArrayList<*>,
) {
    val scores: List<*> = scores

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
            // The cast throws ClassCastException if the element is not a
            // TournamentLeaderboardScore. An out-of-range index throws before the cast is reached.
            val score = scores[index] as TournamentLeaderboardScore
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.verticalSpacing)) {
            val name = score.name
            // The row gets horizontal padding only. The three true flags and the name are
            // positional, so their meaning depends on TournamentLeaderboardRow's parameter order.
            TournamentLeaderboardRow(
                Modifier.padding(
                    AppTheme.dimensions.horizontalPadding,
                    0.dp,
                ),
                score,
                true,
                true,
                name,
                true,
            )
            // Because orientedLayout sits in the same Column, spacedBy places verticalSpacing
            // between it and the row above.
            orientedLayout()
            }
    }
}
