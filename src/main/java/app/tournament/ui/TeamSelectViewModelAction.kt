package app.tournament.ui

import com.example.telvono.models.TournamentTeam
import androidx.navigation.NavController

/**
 * Ignores the selected team and only pops the back stack.
 */
class TeamSelectViewModelAction(private val viewModel: NavController) : (TournamentTeam) -> Unit {
    override fun invoke(team: TournamentTeam) {
        viewModel.popBackStack()
    }
}
