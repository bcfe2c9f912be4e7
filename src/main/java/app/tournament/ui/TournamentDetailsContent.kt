package app.tournament.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.golf.state.TournamentDetailState
import e2.k_2

/**
 * Reads uiState.value on each recomposition, so the content follows the latest tournament state.
 */
@Composable
fun TournamentDetailsContent(
    uiState: MutableState<TournamentDetailState>,
    viewModel: k_2
) {
    // Forwards each id chosen in the content to q on the view model.
    TournamentScreens.TournamentContent(
        tournament = uiState.value.tournament
    ) { id ->
        viewModel.q(id)
    }
}
