package app.tournament.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * Leaderboard card body: one team score row with theme padding.
 */
class LeaderboardScoreContent(
    val score: TournamentLeaderboardScore,
) : Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller has not proven the modifier stable, ask the composer whether it changed
        // (4) or not (2).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.L(modifier)) 4 else 2)
        }
        // Skips only when the modifier is unchanged and recomposition can be skipped.
        if ((dirty and 0x5b) == 18 && composer.t()) {
            composer.A()
        } else {
            TeamScoreRow(
                androidx.compose.foundation.layout.f_2.g(
                    modifier,
                    AppTheme.dimensions(composer).horizontalPadding,
                    (composer.m(AppTheme.LocalDimensions) as Dimensions).verticalSpacing,
                ),
                score,
                composer,
                64,
                0,
            )
        }
    }
}
