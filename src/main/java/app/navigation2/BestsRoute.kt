/*
 * Shows the personal bests page backed by a ProfileViewModel and decides where that view model
 * lives. When the destination sits inside a graph with a route, the view model is scoped to that
 * graph's back stack entry, so sibling screens in the graph get the same instance. Otherwise it
 * comes from the composition's LocalViewModelStoreOwner. Its state flow is collected, so the page
 * recomposes whenever a new value is emitted.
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
import app.profile.imagecrop.PersonalBestsPage

class BestsRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Share the view model scoped to the parent navigation graph's entry.
        backStackEntry.destination.parent?.route?.let { routeId ->

            val parentEntry = remember(backStackEntry) {
                // remember, keyed on the entry, runs this lookup once per entry rather than on
                // every recomposition; getBackStackEntry throws if the parent graph is not on the
                // back stack.
                navController.getBackStackEntry(routeId)
            }

            ((parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                // Extras come from the owner's default factory when it offers one, and are
                // CreationExtras.Empty otherwise.
                viewModel<ProfileViewModel>(parentEntry, extras = it)
            }.let { viewModel ->

                val state = viewModel.state.collectAsState()

                val signInForm = @Composable {
                    PersonalBestsPage(
                        profileState = state.value,
                        eventHandler = ProfileEventHandler(viewModel),
                        navController = navController
                    )
                }

                signInForm.invoke()
            }
        } ?: run {

            // Reached only when the destination has no parent route; if the composition provides
            // no owner, error throws IllegalStateException.
            LocalViewModelStoreOwner.current?.let { owner ->

                ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                    viewModel<ProfileViewModel>(owner, extras = it)

                }.let { viewModel ->

                    val state = viewModel.state.collectAsState()

                    PersonalBestsPage(profileState = state.value, eventHandler = ProfileEventHandler(viewModel), navController = navController)
                }
            } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    }
}
