/*
 * Builds the navigation destination for a scorecard result. It reads leaderboardID and
 * scorecardKey from the back-stack entry's arguments and opens
 * TournamentLeaderboardResultDetailsPage.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.tournament.ui.TournamentLeaderboardResultDetailsPage

internal fun ScorecardComposable(
    scoreboardState: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val leaderboardId = it.arguments?.getString("leaderboardID") ?: ""
    val scorecardKey = it.arguments?.getString("scorecardKey")
    TournamentLeaderboardResultDetailsPage(
        navController = scoreboardState,
        leaderboardKey = leaderboardId,
        mscorecardKey = scorecardKey
    )
}
