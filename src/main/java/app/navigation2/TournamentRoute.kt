/*
 * Shows the leaderboards page for the tournament named by the entry's "tournamentID" argument, or
 * for an empty ID when that argument is missing.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.tournament.ui.TournamentLeaderboardsPage

class TournamentRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        TournamentLeaderboardsPage(
            navController = navController,
            tournamentID = backStackEntry.arguments?.getString("tournamentID") ?: ""
        )
    }
}
