package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import e2.k_2

/**
 * Passes k_2 through as the navController together with the tournament id and modifier.
 */
@Composable
fun TournamentDetailsWithModifier(
    modifier: Modifier,
    viewModel: k_2,
    tournamentId: String
) {
    TournamentScreens.TournamentDetailsScreen(
        navController = viewModel,
        tournamentId = tournamentId,
        modifier = modifier
    )
}
