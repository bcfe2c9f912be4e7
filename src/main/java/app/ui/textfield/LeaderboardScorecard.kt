package app.ui.textfield

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.example.data.models.tms.TournamentLeaderboardScore

/**
 * A leaderboard entry's hole grid (TournamentLeaderboardRow): with [isNetScoring] (match play) each
 * hole shows its points and result, with [isNet] the handicap strokes; [playDate], when given,
 * titles the card in place of the entry's display name, and a [highlighted] card gets a background.
 */
@Composable
fun LeaderboardScorecard(
    modifier: Modifier,
    score: TournamentLeaderboardScore,
    isNetScoring: Boolean,
    isNet: Boolean,
    playDate: String?,
    highlighted: Boolean
) = TournamentLeaderboardRow(
    modifier = if (highlighted) modifier.background(MaterialTheme.colorScheme.primaryContainer, MaterialTheme.shapes.small) else modifier,
    tournamentLeaderboardScore = score,
    showPoints = isNetScoring,
    showHandicap = isNet,
    displayName = playDate,
    showNet = isNetScoring
)
