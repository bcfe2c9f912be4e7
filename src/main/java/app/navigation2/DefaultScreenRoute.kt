/*
 * Shows RoundsScreen for a navigation destination, passing it, in that order, the controller and
 * the profile view model that shareProfileViewModel returns for the current back-stack entry.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.courses.RoundsScreen

class DefaultScreenRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        RoundsScreen(
            navController,
            viewModel
        )
    }
}
