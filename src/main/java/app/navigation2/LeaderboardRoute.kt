/*
 * Opens the leaderboard result details page for a leaderboard, scoring system and team, all taken
 * from the entry's arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.tournament.ui.TournamentLeaderboardResultDetailsPage

class LeaderboardRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Each of the three arguments falls back to an empty string when it is missing, so the
        // page always receives non-null values.
        TournamentLeaderboardResultDetailsPage(
            navController = navController,
            leaderboardKey = backStackEntry.arguments?.getString("leaderboardID") ?: "",
            scoringType = backStackEntry.arguments?.getString("scoringSystem") ?: "",
            teamKey = backStackEntry.arguments?.getString("teamKey") ?: ""
        )
    }
}
