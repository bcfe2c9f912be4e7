package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.AdaptiveScaffold
import app.ui.textfield.CardSize
import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * Lazy-list item for one leaderboard score; the row is drawn from the score and its
 * leaderboard.
 */
class LeaderboardScoreItem2(private val score: TournamentLeaderboardScore, private val leaderboard: TournamentLeaderboard) {

    @Composable
    operator fun LazyItemScope.invoke() {
        AdaptiveScaffold(cardSize = CardSize.FULL) {
            app.tournament.ui.LeaderboardScoreRow(score = score, leaderboard = leaderboard).invoke(it)
        }
    }
}
