/*
 * Draws one leaderboard skin's score, unchanged, in a ScoreBox of the SCORE box type. The caller
 * picks the visual style through scoreStyle.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable
import app.ui.textfield.ScoreBox
import app.ui.textfield.ScoreType
import app.ui.textfield.ScoreBoxType
import com.example.data.models.tms.TournamentLeaderboardSkin

class LeaderboardScoreItem3(
    private val skin: TournamentLeaderboardSkin,
    private val scoreStyle: ScoreType,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ScoreBox(
            text = skin.score,
            scoreBoxType = ScoreBoxType.SCORE,
            scoreType = scoreStyle,
        )
    }
}
