package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.friends.ui.FriendsListPage

/**
 * Route content for the friends list, which receives only the current profile state, not the view
 * model.
 */
class StateCollectingRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        // Collecting here recomposes the page on each state emission.
        val profileState = viewModel.state.collectAsState().value
        // The page asks for the friends of the profile's user once, when it first shows: it
        // starts again when that user is known (the graph's view model may still be loading it).
        key(profileState.currentUser.id) {
        FriendsListPage(
            navController = navController,
            profileState = profileState
        )
        }
    }
}
