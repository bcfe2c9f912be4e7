package app.tournament.ui

import androidx.compose.runtime.Composer
import app.components.CardWidth
import app.components.ContentCard
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * Full-width card that wraps one leaderboard score.
 */
class LeaderboardScoreItem(
    val score: TournamentLeaderboardScore,
) : Function3<B.b_2, Composer, Int, Unit> {
    override fun invoke(scope: B.b_2, composer: Composer, changed: Int) {
        // Skips when the parent marks the inputs unchanged and skipping is allowed.
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.A()
        } else {
            ContentCard(
                null,
                CardWidth.FULL,
                null,
                null,
                d0.b_2.b(composer, 2051734303, LeaderboardScoreContent(score)),
                composer,
                24624,
                13,
            )
        }
    }
}
