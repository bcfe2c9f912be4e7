/*
 * Callback that stores a fetched Tournament in the view model's tournament flow, replacing the
 * previous value.
 */
package app.telvono.viewmodels

import com.example.telvono.models.Tournament

class TournamentUpdater2(val viewModel: TournamentLeaderboardsViewModel) : (Tournament) -> Unit {
    override fun invoke(tournament: Tournament) {
        viewModel.tournament.value = tournament
    }
}
