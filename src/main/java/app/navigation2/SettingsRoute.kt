/*
 * Shows the settings screen after obtaining a ProfileViewModel from one of two places: the parent
 * graph's back stack entry when the destination has a routed parent, or the
 * LocalViewModelStoreOwner otherwise. The screen itself is the imported SettingsRoute, aliased as
 * ProfileSettingsRoute because it has the same name as this class. It is given the controller and
 * the callback that this route received.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.telvono.viewmodels.ProfileViewModel
import app.profile.imagecrop.SettingsRoute as ProfileSettingsRoute

class SettingsRoute(private val navController: NavController, private val callback: (String?, String?) -> Unit) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Share the view model scoped to the parent navigation graph's entry.
        backStackEntry.destination.parent?.route?.let { routeId ->

            val parentEntry = remember(backStackEntry) {
                // remember, keyed on the entry, keeps this to one lookup per entry;
                // getBackStackEntry throws if the parent graph has no entry on the back stack.
                navController.getBackStackEntry(routeId)
            }

            ((parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                viewModel<ProfileViewModel>(parentEntry, extras = it)
            }.let { viewModel ->

                ProfileSettingsRoute(navController, callback)
            }

        } ?: run {

            // Taken only when the destination has no parent route; if no owner is provided, error
            // throws IllegalStateException.
            LocalViewModelStoreOwner.current?.let { owner ->

                ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                    viewModel<ProfileViewModel>(owner, extras = it)

                }.let { viewModel ->

                    ProfileSettingsRoute(navController, callback)
                }
            } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    }
}
