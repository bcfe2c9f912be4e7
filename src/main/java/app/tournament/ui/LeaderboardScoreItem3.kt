package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.ScoreCells
import app.ui.textfield.ScoreKind
import app.ui.textfield.ScoreTerm
import com.example.data.models.tms.TournamentLeaderboardSkin

/**
 * Shows one skin's score in a score box styled by the given term.
 */
class LeaderboardScoreItem3(
    private val skin: TournamentLeaderboardSkin,
    private val scoreStyle: ScoreTerm,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScoreCells.ScoreBox(
            text = skin.score,
            kind = ScoreKind.SCORE,
            term = scoreStyle,
        )
    }
}
