package app.tournament.ui

import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import com.example.telvono.models.TournamentTeam

/**
 * Called with the team once a player's details are saved; goes back to the page before. The
 * answer may come on a network thread, so the navigation is posted to the main thread.
 */
class PlayerSavedHandler(private val navController: NavController) : (TournamentTeam?) -> Unit {
    override fun invoke(team: TournamentTeam?) {
        // popBackStack has to run on the main thread, hence the post. It runs after invoke
        // returns, not during it.
        Handler(Looper.getMainLooper()).post { navController.popBackStack() }
    }
}
