package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.UserAction3
import app.telvono.viewmodels.ProfileViewModel

/**
 * A route's content as an object: what `composable(route) { … }` runs, with the destination's
 * animation scope and back stack entry.
 */
fun interface ComposableContentFunction {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry)
}

/**
 * The ProfileViewModel of the parent graph's entry, so the screens of one graph share it; without
 * a parent graph, the destination's own. A screen opened straight from the profile menu finds the
 * graph's view model new: it loads the signed-in user (and their rounds) as the overview does.
 */
@Composable
fun shareProfileViewModel(navController: NavController, backStackEntry: NavBackStackEntry): ProfileViewModel {
    // Without a parent graph the view model is this entry's own, and the sign-in load below is
    // skipped.
    val parentRoute = backStackEntry.destination.parent?.route ?: return viewModel<ProfileViewModel>()
    // Keyed on the entry so the lookup is not repeated each recomposition; it throws if the parent
    // route is not on the back stack.
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(parentRoute) }
    val viewModel = viewModel<ProfileViewModel>(parentEntry)
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so this runs once per instance; a null user id means no user is
        // loaded yet.
        if (viewModel.state.value.currentUser.id == null) viewModel.handleEvent(UserAction3.AuthUser {})
    }
    return viewModel
}
