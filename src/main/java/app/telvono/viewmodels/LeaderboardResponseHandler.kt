package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard

/**
 * Replaces the selected leaderboard only when the response has a "data" body.
 */
internal class LeaderboardResponseHandler(
    private val repository: LeaderboardRepository
) : (r7.q_2) -> Unit {
    override fun invoke(json: r7.q_2) {
        json.q("data")?.let { body ->
            repository.selectedLeaderboard.value = TournamentLeaderboard(body)
        }
    }
}
