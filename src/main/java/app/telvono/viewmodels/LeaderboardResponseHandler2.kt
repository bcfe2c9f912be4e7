package app.telvono.viewmodels

import com.example.data.models.tms.TournamentLeaderboard
import r7.l_2
import r7.q_2

class LeaderboardResponseHandler2(val viewModel: TournamentLeaderboardsViewModel) : (q_2) -> Unit {
    override fun invoke(response: q_2) {
        val boards = mutableListOf<TournamentLeaderboard>()
        (response.a["data"] as l_2?)?.apply {
            a.forEach { json -> boards.add(TournamentLeaderboard(json.g())) }
            viewModel.leaderboards.value = boards
            if (!boards.isEmpty()) {
                // A selection already made is kept; the first board is chosen only when the
                // selected one has no id.
                if (viewModel.selectedLeaderboard.value.id == null) {
                    viewModel.selectedLeaderboard.value = boards.first()
                }
            }
        }
    }
}
