/*
 * Hosts the change-password page at a navigation destination, fetching the profile view model for
 * the current back-stack entry through shareProfileViewModel on each composition and passing it
 * with the controller.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.compose.animation.AnimatedContentScope
import app.profile.imagecrop.changePasswordPage

class ViewModelScreenRoute(
    private val navController: NavController
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val profileViewModel = shareProfileViewModel(navController, backStackEntry)
        changePasswordPage(
            navController = navController,
            profileViewModel = profileViewModel
        )
    }
}
