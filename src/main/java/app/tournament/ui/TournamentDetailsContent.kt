package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.golf.state.TournamentDetailState
import androidx.navigation.NavController

/**
 * Reads uiState.value on each recomposition, so the content follows the latest tournament state.
 */
@Composable
fun TournamentDetailsContent(
    uiState: MutableState<TournamentDetailState>,
    viewModel: NavController
) {
    // Forwards each route chosen in the content to the navController.
    TournamentContent(
        tournament = uiState.value.tournament
    ) { id ->
        viewModel.navigate(id)
    }
}
