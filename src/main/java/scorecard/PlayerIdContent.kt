package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import tournament.TournamentLeaderboardsScreen
import app.golf.state.TournamentDetailState

@Composable
fun PlayerIdContent(navigator: e2.O_2, state: State<TournamentDetailState>) {
    // An empty id is passed when the tournament has none, so the screen must cope with it.
    TournamentLeaderboardsScreen(navController = navigator, tournamentId = state.value.tournament.id ?: "")
}
