package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.tournament.ui.TournamentLeaderboardResultDetailsPage

/**
 * Builds the navigation destination for a team result; missing arguments become empty strings, and
 * the team key is passed as the team key.
 */
internal fun LeaderboardTeamComposable(
    scoreboardState: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val leaderboardId = it.arguments?.getString("leaderboardID") ?: ""
    val teamKey = it.arguments?.getString("teamKey") ?: ""
    TournamentLeaderboardResultDetailsPage(
        navController = scoreboardState,
        leaderboardKey = leaderboardId,
        teamKey = teamKey
    )
}
