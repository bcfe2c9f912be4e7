/*
 * Opens the leaderboard result details page by leaderboard key, reading "leaderboardID" and an
 * optional "scorecardKey" from the entry's arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.tournament.ui.TournamentLeaderboardResultDetailsPage

class LeaderboardByKeyRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // A missing leaderboardID becomes an empty string, while a missing scorecardKey is passed
        // as null.
        TournamentLeaderboardResultDetailsPage(
            navController = navController,
            leaderboardKey = backStackEntry.arguments?.getString("leaderboardID") ?: "",
            mscorecardKey = backStackEntry.arguments?.getString("scorecardKey")
        )
    }
}
