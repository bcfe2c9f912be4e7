/*
 * Opens the advanced statistics page for the profile's current user, reading that user's id from
 * the profile view model's state.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.golf.statistics.AdvancedStatisticsPage

class IdTitleRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        // collectAsState subscribes this composable to the state flow, so a new state, such as one
        // with the user loaded, recomposes it and passes the newer id.
        val profileState = viewModel.state.collectAsState().value

        // A null id becomes an empty string, so the page always receives a String.
        val currentUserId = profileState.currentUser.id ?: ""

        AdvancedStatisticsPage(
            navController = navController,
            userId = currentUserId
        )
    }
}
