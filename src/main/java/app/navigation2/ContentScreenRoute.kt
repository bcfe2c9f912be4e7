/*
 * Supplies the leaderboard page for a navigation destination: each composition fetches the profile
 * view model through shareProfileViewModel for the current back-stack entry and hands it, with the
 * controller, to AppLeaderPage.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import leaderboards.AppLeaderPage

class ContentScreenRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        AppLeaderPage(
            navController = navController,
            profileViewModel = viewModel
        )
    }
}
