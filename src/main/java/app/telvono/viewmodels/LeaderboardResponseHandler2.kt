/*
 * Parses the response's data array into TournamentLeaderboard objects and publishes them to the
 * view model's leaderboards flow. When nothing is selected yet, it also selects the first one.
 */
package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class LeaderboardResponseHandler2(val viewModel: TournamentLeaderboardsViewModel) : (JsonObject) -> Unit {
    override fun invoke(response: JsonObject) {
        val boards = mutableListOf<TournamentLeaderboard>()
        (response.get("data") as JsonArray?)?.apply {
            forEach { json -> boards.add(TournamentLeaderboard(json.asJsonObject)) }
            viewModel.leaderboards.value = boards
            if (!boards.isEmpty()) {
                // An existing selection with a non-null id is kept even if it is missing from the
                // new list.
                if (viewModel.selectedLeaderboard.value.id == null) {
                    viewModel.selectedLeaderboard.value = boards.first()
                }
            }
        }
    }
}
