/*
 * Shows the tournament details screen, passing the "tournamentID" argument as its id, or an empty
 * string when the argument or the whole arguments bundle is absent.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.tournament.ui.TournamentDetailsScreen

class TournamentSummaryRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        TournamentDetailsScreen(navController = navController, id = backStackEntry.arguments?.getString("tournamentID") ?: "")
    }
}
