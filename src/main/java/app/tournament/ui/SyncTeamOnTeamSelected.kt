/*
 * When a team is selected, logs a telemetry event and then opens this tournament's details screen.
 */
package app.tournament.ui

import androidx.navigation.NavController
import app.telvono.viewmodels.Telemetry
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentTeam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SyncTeamOnTeamSelected(
    private val scope: CoroutineScope,
    private val navController: NavController,
    private val tournament: Tournament
) : (TournamentTeam) -> Unit {
    override fun invoke(team: TournamentTeam) {
        // Launched on the main dispatcher because NavController must be called from the main
        // thread.
        scope.launch(Dispatchers.Main) {
            Telemetry.logEvent(5)
            val route = "tournament_details/${tournament.id}"
            // popUpTo keeps the tournaments destination and removes everything above it, so Back
            // from details returns there.
            navController.navigate(route) {
                popUpTo("tournaments")
            }
        }
    }
}
