/*
 * Holds the tournament leaderboard view: the tournament, all of its leaderboards, the selected one
 * and its score result.
 */
package app.golf.state

import com.example.data.models.tms.TournamentLeaderboard
import com.example.data.models.tms.TournamentLeaderboardScore
import com.example.telvono.models.Tournament

/**
 * currentLeaderboard is null by default, while currentLeaderboardResult always holds a value.
 */
data class TournamentLeaderboardState(
    val currentTournament: Tournament = Tournament(),
    val leaderboards: List<TournamentLeaderboard>  = listOf(),
    val currentLeaderboard: TournamentLeaderboard? = null,
    val currentLeaderboardResult: TournamentLeaderboardScore = TournamentLeaderboardScore()
)
