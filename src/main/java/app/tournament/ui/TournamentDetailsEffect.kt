/*
 * Asks the view model to load one tournament by sending a GetTournament action for the stored id.
 * Invoke is suspending, so it must run in a coroutine.
 */
package app.tournament.ui

import app.actions.TournamentAction2
import app.telvono.viewmodels.TournamentDetailsViewModel

class TournamentDetailsEffect(
    private val viewModel: TournamentDetailsViewModel,
    private val tournamentId: String
) {
    suspend operator fun invoke() {
        viewModel.handleEvent(TournamentAction2.GetTournament(tournamentId))
    }
}
