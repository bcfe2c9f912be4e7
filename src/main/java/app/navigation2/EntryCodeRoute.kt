/*
 * Shows the join-tournament screen bound to a TournamentEntryCodeViewModel. The view model's state
 * flow is collected into the screen, and the screen's events go back to onEvent through
 * EntryCodeEventHandler. When the destination has a parent route, the view model is scoped to the
 * parent graph's back stack entry, which keeps one instance across that graph's screens; otherwise
 * it is scoped to LocalViewModelStoreOwner.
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
import app.telvono.viewmodels.TournamentEntryCodeViewModel
import app.tournament.ui.JoinTournamentScreen

class EntryCodeRoute(private val navController: NavController) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Share the view model scoped to the parent navigation graph's entry.
        backStackEntry.destination.parent?.route?.let { routeId ->

            val parentEntry = remember(backStackEntry) {
                // remember makes this lookup happen once per back stack entry; it throws if the
                // parent graph's entry is not on the back stack.
                navController.getBackStackEntry(routeId)
            }

            ((parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                viewModel<TournamentEntryCodeViewModel>(parentEntry, extras = it)
            }.let { entryCodeViewModel ->

                val state = entryCodeViewModel.state.collectAsState()

                // A new EntryCodeEventHandler is built on each recomposition, but every one of
                // them points to the same view model.
                JoinTournamentScreen(navController = navController, entryCodeState = state.value, onEvent = EntryCodeEventHandler(entryCodeViewModel))
            }

        } ?: run {

            // No parent route: if the composition provides no owner, error throws
            // IllegalStateException.
            LocalViewModelStoreOwner.current?.let { owner ->

                ((owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty).let {
                    viewModel<TournamentEntryCodeViewModel>(owner, extras = it)

                }.let { entryCodeViewModel ->

                    val state = entryCodeViewModel.state.collectAsState()

                    JoinTournamentScreen(navController = navController, entryCodeState = state.value, onEvent = EntryCodeEventHandler(entryCodeViewModel))
                }
            } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
    }
}
