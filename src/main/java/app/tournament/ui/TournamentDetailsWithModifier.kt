package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

/**
 * Passes the navController through together with the tournament id and modifier.
 */
@Composable
fun TournamentDetailsWithModifier(
    modifier: Modifier,
    viewModel: NavController,
    tournamentId: String
) {
    TournamentDetailsScreen(
        navController = viewModel,
        id = tournamentId,
        modifier = modifier
    )
}
