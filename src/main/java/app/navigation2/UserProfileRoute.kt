/*
 * Supplies the content for the profile editing destination, handing EditProfilePage the navigation
 * controller and a GolfDataViewModel. The view model comes from the parent graph's entry when
 * there is one. Destinations in the same nested graph that resolve GolfDataViewModel this way
 * therefore get one instance.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.telvono.viewmodels.GolfDataViewModel
import app.profile.imagecrop.EditProfilePage

internal class UserProfileRoute(
    private val navController: NavController
) : ComposableContentFunction {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Share the view model with the parent graph's back stack entry when there is one
        val parentRoute = backStackEntry.destination.parent?.route
        val golfDataViewModel =
            if (parentRoute == null) viewModel<GolfDataViewModel>()
            else {
                viewModel<GolfDataViewModel>(
                    viewModelStoreOwner = remember(backStackEntry) {
                        // getBackStackEntry throws if no entry for the parent route is on the back
                        // stack, so this relies on the enclosing graph still being present.
                        navController.getBackStackEntry(parentRoute)
                    }
                )
            }

        // Unlike the GHIN page, no state is collected here; the page receives the view model
        // itself.
        EditProfilePage(
            navController = navController,
            telvoNoViewModel = golfDataViewModel
        )
    }
}
