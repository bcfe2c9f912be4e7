/*
 * Draws one leaderboard score as a TeamScoreRow. The row is padded with the theme's horizontal
 * padding and vertical spacing.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import com.example.data.models.tms.TournamentLeaderboardScore

class LeaderboardScoreContent(
    val score: TournamentLeaderboardScore,
) {
    @Composable
    fun invoke(modifier: Modifier) {
            // The padding is chained onto the caller's modifier, so whatever that modifier already
            // holds applies outside this padding.
            TeamScoreRow(
                modifier.padding(
                    AppTheme.dimensions.horizontalPadding,
                    AppTheme.dimensions.verticalSpacing,
                ),
                score,
            )
    }
}
