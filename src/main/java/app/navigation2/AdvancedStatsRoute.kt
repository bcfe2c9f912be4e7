/*
 * Shows the advanced statistics page for one round, taking the scorecard and round identifiers
 * from the back stack entry's arguments and passing them, with the controller, to the page.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.golf.statistics.ScorecardAdvanceStatisticsPage

class AdvancedStatsRoute(private val navController: NavController) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // A missing argument becomes an empty string, and the "gameID" argument is passed on as
        // roundId.
        ScorecardAdvanceStatisticsPage(
            navController = navController,
            scorecardID = backStackEntry.arguments?.getString("scorecardID") ?: "",
            roundId = backStackEntry.arguments?.getString("gameID") ?: ""
        )
    }
}
