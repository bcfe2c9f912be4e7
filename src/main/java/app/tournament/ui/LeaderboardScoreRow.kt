/*
 * Wraps PlayerScoreSummary as a composable that takes only a Modifier. A score and its leaderboard
 * are bound when the object is built, so it fits a (Modifier) -> Unit slot. The caller's modifier
 * is kept and themed padding is added to it.
 */
package app.tournament.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore

class LeaderboardScoreRow(private val score: TournamentLeaderboardScore, private val leaderboard: TournamentLeaderboard): @Composable (Modifier) -> Unit{


    @Composable
    override fun invoke(modifier: Modifier) {
        PlayerScoreSummary(
            modifier = modifier.padding(horizontal = AppTheme.dimens.horizontalPadding, vertical = AppTheme.dimens.verticalPadding),
            tournamentLeaderboardScore = score,
            tournamentLeaderboard = leaderboard,
        )
    }
}
