/*
 * Shows the tournament list screen. It collects the view model's state, starts a tournament search
 * and a past-tournament search when the screen first appears, and connects the list's callbacks to
 * view model events or navigation. The routes it navigates to are "tournament_details/<id>",
 * "join", or any route the list passes in.
 */
package app.courses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import app.actions.SearchAction
import app.telvono.viewmodels.TournamentViewModel
import app.tournament.ui.TournamentList

@Composable
fun Tournaments(
    viewModel: TournamentViewModel = TournamentViewModel(),
    navController: NavController
)
{
    // collectAsState recomposes the screen on each emission, and the lambdas below read
    // state.value when they run, so they use the search text current at that moment.
    val state = viewModel.state.collectAsState()
    // Keyed on the view model, so both searches run on the first composition and again only if a
    // different view model instance is passed in.
    LaunchedEffect(viewModel){
        viewModel.handleEvent(
            SearchAction.SearchTournaments(
                state.value.tournamentSearch
            ))
        
        // The past-tournament search uses the same tournamentSearch text as the search above.
        viewModel.handleEvent(
            SearchAction.SearchPastTournaments(
                state.value.tournamentSearch
            ))
    }
    // Typing only updates the search text through SetSearch; searches run again only on clear,
    // which repeats both searches with the current text.
    TournamentList(
        tournamentState = state.value,
        onQueryChange = { viewModel.handleEvent(SearchAction.SetSearch(it)) },
        onTournamentClick = { tournament ->
            navController.navigate("tournament_details/${tournament.id}")
        },
        onClear = {
            viewModel.handleEvent(
                SearchAction.SearchTournaments(
                    state.value.tournamentSearch
                )
            )
            viewModel.handleEvent(
                SearchAction.SearchPastTournaments(
                    state.value.tournamentSearch
                )
            )
        },
        navigate = { navController.navigate(it) },
        onJoinClick = { navController.navigate("join") }
    )
}
