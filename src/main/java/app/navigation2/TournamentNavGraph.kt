/*
 * Registers the tournament screens on a NavGraphBuilder; because the class is itself a
 * (NavGraphBuilder) -> Unit, an instance can be passed wherever a graph-building lambda is
 * expected. Each route pulls its path arguments out of the back stack entry, substituting empty
 * strings when absent, and hands them with the shared NavHostController to a page composable.
 * Several routes delegate to route objects built from the same controller.
 */
package app.navigation2

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.telvono.viewmodels.TournamentEntryCodeViewModel
import app.tournament.ui.EntryCodePage
import app.tournament.ui.TournamentSponsorDetailsPage
import app.tournament.ui.TournamentTeamPlayerPage
import app.tournament.ui.TournamentRoundPage
import app.tournament.ui.TournamentSponsorsPage
import app.tournament.ui.TournamentTeamPage
import app.ui.textfield.ActionDrawerNav

/**
 * The NavHostController is captured once and passed to every page, so all of them navigate on the
 * same back stack.
 */
class TournamentNavGraph(
    private val navController: NavHostController,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(builder: NavGraphBuilder) {
        // Each composition constructs a fresh TournamentSummaryRoute and invokes it with the back
        // stack entry.
        builder.composable("details") { with(TournamentSummaryRoute(navController)) { invoke(it) } }
        builder.composable("join") { with(EntryCodeRoute(navController)) { invoke(it) } }
        // Matches only paths carrying a code, such as join/ABC123, which gives entryCode ABC123; a
        // bare join goes to the route above.
        builder.composable("join/{entryCode}") { backStackEntry ->
            // Share the view model with the enclosing navigation graph when there is one
            val parentEntry = backStackEntry.destination.parent?.route?.let { route ->
                remember(backStackEntry) { navController.getBackStackEntry(route) }
            }

            // With the parent entry as owner, the view model outlives this destination and is
            // shared with others in the same graph.
            val entryCodeViewModel = if(parentEntry != null) viewModel<TournamentEntryCodeViewModel>(parentEntry) else viewModel<TournamentEntryCodeViewModel>()
            val entryCodeState by entryCodeViewModel.state.collectAsState()
            val entryCode: String = backStackEntry.arguments?.getString("entryCode")?: ""
            // Events pass through EntryCodeEventForwarder, which is given the same view model the
            // state came from.
            EntryCodePage(
                navController = navController,
                entryCodeState = entryCodeState,
                onEvent = EntryCodeEventForwarder(entryCodeViewModel),
                entryCode = entryCode
            )
        }
        builder.composable("tournament_details/{tournamentID}/sponsors") { backStackEntry ->
            val tournamentID: String = backStackEntry.arguments?.getString("tournamentID")?: ""
            TournamentSponsorsPage(navController, tournamentID)
        }

        // For tournament_details/42/sponsors/7 this yields tournamentID 42 and tournamentSponsorID
        // 7; the shorter sponsors path above lists sponsors instead.
        builder.composable("tournament_details/{tournamentID}/sponsors/{tournamentSponsorID}") { backStackEntry ->
            val tournamentID: String = backStackEntry.arguments?.getString("tournamentID")?: ""
            val tournamentSponsorID = backStackEntry.arguments?.getString("tournamentSponsorID")?:""

            TournamentSponsorDetailsPage(navController = navController, tournamentId = tournamentID, sponsorId = tournamentSponsorID)
        }

        builder.composable("tournament_details/{tournamentID}/round/{roundID}") { backStackEntry ->
            val tournamentID = backStackEntry.arguments?.getString("tournamentID")?:""
            val roundID = backStackEntry.arguments?.getString("roundID")?:""
            TournamentRoundPage(navController, tournamentID, roundID)
        }
        builder.composable("tournament_details/{tournamentID}/scorecards") { backStackEntry ->
            ActionDrawerNav(
                navController = navController,
                title = "Tournament Scorecards"
            )
        }
        builder.composable("tournament_details/{tournamentID}/team") { backStackEntry ->
            val tournamentID: String = backStackEntry.arguments?.getString("tournamentID")?: ""
            TournamentTeamPage(Modifier, navController, tournamentID)
        }
        builder.composable("tournament_details/{tournamentID}/team/{playerID}") { backStackEntry ->
            val tournamentID: String = backStackEntry.arguments?.getString("tournamentID")?: ""
            val playerID: String = backStackEntry.arguments?.getString("playerID")?: ""
            TournamentTeamPlayerPage(navController, tournamentID, playerID)
        }
        builder.composable("tournament_details/{tournamentID}/leaderboards") { with(TournamentRoute(navController)) { invoke(it) } }
        // The leaderboard ID, team key and scoringSystem query value are left for LeaderboardRoute
        // to read from the entry.
        builder.composable(route = "tournament_details/{tournamentID}/leaderboards/{leaderboardID}/{teamKey}?scoringSystem={scoringSystem}") { with(LeaderboardRoute(navController)) { invoke(it) } }
        builder.composable("tournament_details/{tournamentID}/leaderboards/{leaderboardID}/match/{scorecardKey}") { with(LeaderboardByKeyRoute(navController)) { invoke(it) } }

        // These two routes take prebuilt content lambdas from EventRegisterRoutes instead of
        // building a page inline.
        builder.composable("tournament_details/{tournamentID}/register", content = EventRegisterRoutes.registerUrlLambda)
        builder.composable("tournament_details/{tournamentID}/event_site", content = EventRegisterRoutes.registerPathLambda)
    }
}
