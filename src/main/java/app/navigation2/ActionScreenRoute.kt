/*
 * Renders the Profile screen as a navigation destination, giving it the controller, the profile
 * view model fetched for the current back-stack entry, and the caller's two-string action callback
 * unchanged.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.courses.Profile

class ActionScreenRoute(
    private val navController: NavController,
    private val onAction: (String?, String?) -> Unit
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val vm = shareProfileViewModel(navController, backStackEntry)
        Profile(navController, vm, onAction)
    }
}
