package app.tournament.ui

import com.example.telvono.models.TournamentTeam
import e2.k_2

/**
 * Ignores the selected team and only calls r on the view model.
 */
class TeamSelectViewModelAction(private val viewModel: k_2) : (TournamentTeam) -> Unit {
    override fun invoke(team: TournamentTeam) {
        viewModel.r()
    }
}
