/*
 * A lazy-list item that wraps a single leaderboard score in a CardSize.FULL SizedCard. Drawing the
 * row inside the card is left to LeaderboardScoreContent.
 */
package app.tournament.ui

import androidx.compose.runtime.Composer
import app.ui.textfield.CardSize
import app.ui.textfield.SizedCard
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.data.models.tms.TournamentLeaderboardScore

class LeaderboardScoreItem(
    val score: TournamentLeaderboardScore,
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
            SizedCard(
                size = CardSize.FULL,
                content = { LeaderboardScoreContent(score).invoke(Modifier) },
            )
    }
}
