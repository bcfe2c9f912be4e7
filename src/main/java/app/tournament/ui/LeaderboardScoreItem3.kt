package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.ScoreCells
import app.ui.textfield.ScoreType
import com.example.data.models.tms.TournamentLeaderboardSkin

/**
 * Shows one skin's score in a score box styled by the given term.
 */
class LeaderboardScoreItem3(
    private val skin: TournamentLeaderboardSkin,
    private val scoreStyle: ScoreType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScoreCells.ScoreBox(
            text = skin.score,
            kind = ScoreType.SCORE,
            term = scoreStyle,
        )
    }
}
