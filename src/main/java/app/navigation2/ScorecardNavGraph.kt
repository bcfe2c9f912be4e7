/*
 * Registers the two scorecard destinations on a NavGraphBuilder, each with a route object built
 * once.
 */
package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavController
import androidx.navigation.compose.composable

class ScorecardNavGraph(private val navController: NavController) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {

        builder.apply {

            ScorecardDetailsRoute(navController).let { route ->

                composable("scorecard/details") { with(route) { invoke(it) } }
            }

            // The placeholders fill the arguments that AdvancedStatsRoute reads: navigating to
            // "scorecard/42/advanced_stats/7" gives scorecardID "42" and gameID "7".
            AdvancedStatsRoute(navController).let { route ->

                composable("scorecard/{scorecardID}/advanced_stats/{gameID}") { with(route) { invoke(it) } }
            }
        }
    }
}
