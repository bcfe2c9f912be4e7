/*
 * Shows the profile image page, wired to a ProfileViewModel whose state drives the page and whose
 * handleEvent receives the page's events through UserEventHandler. When the destination has a
 * routed parent, the view model is taken from the parent graph's back stack entry, so it is the
 * same instance that the other destinations in that graph get. Otherwise the current
 * LocalViewModelStoreOwner holds it.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.telvono.viewmodels.ProfileViewModel
import app.profile.imagecrop.ProfileImagePage

class EditProfileImageRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Share the view model scoped to the parent navigation graph's entry.
        backStackEntry.destination.parent?.route?.let { routeId ->

            val parentEntry = remember(backStackEntry) {
                // Remembered per back stack entry so that the parent lookup is not repeated on
                // recomposition; it throws if no entry for routeId is on the back stack.
                navController.getBackStackEntry(routeId)
            }

            ((parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                viewModel<ProfileViewModel>(parentEntry, extras = it)
            }.let { viewModel ->

                val state = viewModel.state.collectAsState()

                // The page is wrapped in a composable lambda that is invoked at once, so it
                // renders in this same composition.
                val editProfileImageForm = @Composable {
                    ProfileImagePage(
                        profileState = state.value,
                        profileEvent = UserEventHandler(viewModel),
                        navController = navController
                    )
                }

                editProfileImageForm.invoke()
            }
        } ?: run {

            // Fallback for a destination without a parent route; a missing owner ends in an
            // IllegalStateException from error.
            LocalViewModelStoreOwner.current?.let { owner ->

                ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                    viewModel<ProfileViewModel>(owner, extras = it)

                }.let { viewModel ->

                    val state = viewModel.state.collectAsState()

                    ProfileImagePage(profileState = state.value, profileEvent = UserEventHandler(viewModel), navController = navController)
                }
            } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    }
}
