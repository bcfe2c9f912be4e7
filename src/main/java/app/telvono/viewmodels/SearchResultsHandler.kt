/*
 * Handles tournament search results: it sets happeningNowOnly to false for an empty query and true
 * for any other text, then stores the list as UserStore's upcoming tournaments.
 */
package app.telvono.viewmodels

import com.example.telvono.models.Tournament
import app.store.UserStore
import kotlinx.coroutines.flow.update

class SearchResultsHandler(
    private val viewModel: TournamentViewModel
): (List<Tournament>) -> Unit {

    override fun invoke(tournamentList: List<Tournament>) {
        viewModel.apply {
            if (searchQuery.value == "") {
                happeningNowOnly.update { false }
            } else {
                happeningNowOnly.update { true }
            }
        }
        UserStore.upcomingTournaments.update { tournamentList }
    }
}
