/*
 * Supplies the content for a destination showing GhinConnectPage, backed by a GolfDataViewModel.
 * When the destination sits inside a nested graph, the view model is stored on that graph's back
 * stack entry, so sibling destinations that resolve it the same way share one instance. Otherwise
 * it is scoped to this entry. The page receives the current state and forwards its events to
 * handleEvent.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.telvono.viewmodels.GolfDataViewModel
import app.profile.imagecrop.GhinConnectPage

/**
 * Implements ComposableContentFunction through invoke, which takes the animation scope and back
 * stack entry; the scope is not used here.
 */
internal class UserProfileEventsRoute(
    private val navController: NavController
) : ComposableContentFunction {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val parentRoute = backStackEntry.destination.parent?.route
        val golfDataViewModel =
            if (parentRoute == null) viewModel<GolfDataViewModel>()
            else {
                viewModel<GolfDataViewModel>(
                    viewModelStoreOwner = remember(backStackEntry) {
                        navController.getBackStackEntry(parentRoute)
                    }
                )
            }
        // Collected state drives recomposition, so the GHIN page redraws whenever the shared view
        // model emits, including changes made from sibling screens.
        val state by golfDataViewModel.state.collectAsState()
        GhinConnectPage(
            navController = navController,
            state = state,
            onEvent = golfDataViewModel::handleEvent
        )
    }
}
