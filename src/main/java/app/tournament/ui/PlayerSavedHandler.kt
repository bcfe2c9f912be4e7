package app.tournament.ui

import androidx.navigation.NavController
import com.example.telvono.models.TournamentTeam

/**
 * Called with the team once a player's details are saved; goes back to the page before.
 */
class PlayerSavedHandler(private val navController: NavController) : (TournamentTeam?) -> Unit {
    override fun invoke(team: TournamentTeam?) {
        navController.popBackStack()
    }
}
