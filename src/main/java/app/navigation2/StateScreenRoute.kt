/*
 * Shows the delete-account dialog for a navigation destination, wiring it to the profile view
 * model's current state, an event callback that forwards to that view model, and the caller's
 * action callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.profile.imagecrop.DeleteAccountDialog

class StateScreenRoute(
    private val navController: NavController,
    private val onAction: (String?, String?) -> Unit
) : ComposableContentFunction {

    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val viewModel = shareProfileViewModel(navController, backStackEntry)
        // Collected as state, so each new emission recomposes this route and the dialog receives
        // the fresh snapshot.
        val profileState = viewModel.state.collectAsState().value
        val eventHandler = UserEventForwarder(viewModel)
        DeleteAccountDialog(navController, profileState, eventHandler, onAction)
    }
}
