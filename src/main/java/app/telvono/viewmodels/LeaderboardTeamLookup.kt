package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard

/**
 * Stores the leaderboard and picks the first score whose teamKey matches.
 */
internal class LeaderboardTeamLookup(
    private val repository: LeaderboardRepository,
    private val teamKey: String
) : (r7.q_2) -> Unit {
    override fun invoke(json: r7.q_2) {
        json.q("data")?.let { body ->
            val leaderboard = TournamentLeaderboard(body)
            val score = leaderboard.scores.firstOrNull { score ->
                score.teamKey == teamKey
            }
            repository.selectedLeaderboard.value = leaderboard
            // The previous score is kept when none matches.
            score?.let { repository.leaderboardScore.value = it }


        }
    }
}
