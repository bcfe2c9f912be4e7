/*
 * Fills a navigation destination with showInviteButton, which gets the route's navigation
 * controller as its only argument.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.friends.ui.showInviteButton

/**
 * Holds the controller so every invocation passes the same one to the button.
 */
class NavigatedScreenRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        showInviteButton(
            navController = navController
        )
    }
}
