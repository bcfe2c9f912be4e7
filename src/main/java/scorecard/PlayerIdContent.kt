/*
 * Shows the leaderboards for the tournament held in the detail state.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.tournament.ui.TournamentLeaderboardsPage
import app.golf.state.TournamentDetailState

@Composable
fun PlayerIdContent(navigator: NavHostController, state: State<TournamentDetailState>) {
    // A null tournament id is passed on as an empty string.
    TournamentLeaderboardsPage(navController = navigator, tournamentID = state.value.currentTournament.id ?: "")
}
