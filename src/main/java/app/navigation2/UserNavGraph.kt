/*
 * Registers user-related destinations on a graph builder. Profile, friends, scorecards and
 * personal bests are delegated to destination composables that receive the controller and back
 * stack entry. Advanced statistics is built inline from its route arguments.
 */
package app.navigation2

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.golf.statistics.AdvancedStatisticsPage

class UserNavGraph(
    private val navController: NavHostController
): (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder){
            composable(
                route = "user_profile",
                content = { UserDestination(navController, it) }
            )
            // {username} is a required path segment, while firstName is an optional query
            // parameter, so a route such as friends/u1 with no query still matches.
            composable(
                route = "friends/{username}?firstName={firstName}",
                content = { FriendsDestination(navController, it) }
            )
            composable(
                route = "scorecards/{username}?firstName={firstName}",
                content = { RoundsDestination(navController, it) }
            )
            composable(
                route = "personal_bests/{username}?firstName={firstName}",
                content = { PersonalBestsDestination(navController, it) }
            )
            composable(
                route = "advanced_stats/{userID}?firstName={firstName}",
            ) { backStackEntry ->
                val userId = backStackEntry.arguments?.getString("userID") ?: ""
                // Both arguments fall back to an empty string, so a missing firstName query yields
                // an empty displayName.
                val firstName = backStackEntry.arguments?.getString("firstName") ?: ""
                AdvancedStatisticsPage(navController = navController, userId = userId, displayName = firstName)
            }
        }
    }
}
