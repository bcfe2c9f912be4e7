/*
 * Shows the current user's active tournaments from the shared home state as a list, and opens a
 * tournament's details screen when an entry is clicked.
 */
package app.courses

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.golf.state.HomeState
import app.round.ui.TournamentList
import app.ui.theme.AppTheme

class ActiveTournamentsContent(
    private val state: State<HomeState>,
    private val navController: NavController
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ) {
        val condensed = state.value.currentUser.activeTournaments.toList()
        // The click handler builds the route from the tapped tournament's id, so a tournament with
        // id 42 navigates to tournament_details/42.
        TournamentList(tournaments = condensed,
            contentPadding = PaddingValues(
                horizontal = AppTheme.dimens.padding, vertical = 0.dp
            ), onTournamentClick = {
                val route = "tournament_details/${it.id}"
                navController.navigate(route)
            })
    }
}
