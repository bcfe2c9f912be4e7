/*
 * Parses a leaderboard response, sets it as selected, and publishes the first score whose team key
 * equals the constructor's key.
 */
package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard
import com.google.gson.JsonObject

internal class LeaderboardTeamLookup(
    private val repository: TournamentLeaderboardsViewModel,
    private val teamKey: String
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.getAsJsonObject("data")?.let { body ->
            val leaderboard = TournamentLeaderboard(body)
            val score = leaderboard.scores.firstOrNull { score ->
                score.teamKey == teamKey
            }
            repository.selectedLeaderboard.value = leaderboard
            // With no matching team, leaderboardScore keeps whatever value it held before.
            score?.let { repository.leaderboardScore.value = it }


        }
    }
}
