package app.tournament.ui

import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.data.models.tms.TournamentLeaderboardScore

/** The leaderboard list mappers' name for one leaderboard entry. */
typealias TournamentLeaderboardItem = TournamentLeaderboardScore

/**
 * One leaderboard entry's scorecard as a list section: its hole grid, with a background when
 * [highlighted] and a border when [selected].
 */
@Composable
fun ScoreCardSection(
    modifier: Modifier = Modifier,
    score: TournamentLeaderboardScore,
    highlighted: Boolean,
    selected: Boolean
) = PlayerRoundScore(
    modifier = if (selected) modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium) else modifier,
    score = score,
    isHighlighted = highlighted
)

/** A round of a leaderboard entry as LeaderboardRoundItem lists it: its scorecard section. */
@Composable
fun RoundsList(modifier: Modifier, score: TournamentLeaderboardScore, isSelected: Boolean, isHighlighted: Boolean) =
    ScoreCardSection(modifier, score, highlighted = isHighlighted, selected = isSelected)
