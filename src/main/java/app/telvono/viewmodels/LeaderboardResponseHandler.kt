/*
 * Handles a leaderboard JSON response: when it has a "data" object, parses it into a
 * TournamentLeaderboard and sets it as the selected leaderboard, otherwise does nothing.
 */
package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard
import com.google.gson.JsonObject

internal class LeaderboardResponseHandler(
    private val repository: TournamentLeaderboardsViewModel
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.getAsJsonObject("data")?.let { body ->
            repository.selectedLeaderboard.value = TournamentLeaderboard(body)
        }
    }
}
