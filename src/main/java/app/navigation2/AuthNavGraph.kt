/*
 * Registers the sign-in related destinations on a navigation graph builder. Home and sign-in are
 * handed to separate destination composables, while help, create-account and reset-password each
 * obtain an AuthViewModel. Those three use the enclosing graph's back stack entry as the view
 * model store owner, so they share one AuthViewModel while that graph is on the back stack. At the
 * top level, each falls back to its own entry. The onSignIn callback is passed unchanged to the
 * sign-in and create-account screens.
 */
package app.navigation2

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.auth.CreateAccountScreen
import app.auth.GetHelpScreen
import app.auth.ResetPasswordPage
import app.telvono.viewmodels.AuthViewModel

/**
 * Implements the (NavGraphBuilder) -> Unit function type, so an instance can be passed wherever a
 * graph-building lambda is expected; it holds no state beyond the controller and callback given at
 * construction.
 */
class AuthNavGraph(
    private val navController: NavHostController,
    private val onSignIn: (String, String) -> Unit
): (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        with(builder){
            composable(
                route = "auth/home",
                content = { AuthDestination(navController, it) }
            )
            composable(
                route = "auth/sign_in",
                content = { AuthCallbackDestination(
                    navController = navController,
                    onSelect = onSignIn,
                    navBackStackEntry = it
                ) }
            )
            composable(
                route = "auth/help",
            ) { navBackStackEntry ->
                // Share the view model with the parent graph's back stack entry when there is one
                val parentRoute = navBackStackEntry.destination.parent?.route
                // Without a parent route, the default owner from composition is used, which inside
                // a NavHost is this entry, so the view model lives only as long as this screen.
                // With one, getBackStackEntry requires the parent graph to be on the back stack
                // and throws if it is not.
                val viewModel =
                    if (parentRoute == null)
                        viewModel<AuthViewModel>()
                    else {
                        viewModel<AuthViewModel>(
                            viewModelStoreOwner = remember(navBackStackEntry) {
                                // Keyed on navBackStackEntry, the lookup is redone only when this
                                // destination gets a new entry, not on every recomposition.
                                navController.getBackStackEntry(parentRoute)
                            }
                        )
                    }

                val state by viewModel.state.collectAsState()
                GetHelpScreen(navController)
            }
            composable(route = "auth/create_account") { navBackStackEntry ->
                val parentRoute = navBackStackEntry.destination.parent?.route
                val authViewModel =
                    if (parentRoute == null)
                        viewModel<AuthViewModel>()
                    else {
                        viewModel<AuthViewModel>(
                            viewModelStoreOwner = remember(navBackStackEntry) {
                                navController.getBackStackEntry(parentRoute)
                            }
                        )
                    }

                val viewState by authViewModel.state.collectAsState()
                // onEvent forwards to the shared view model, while setAuth is the same onSignIn
                // callback given to the sign-in destination.
                CreateAccountScreen(
                    navController = navController,
                    authState = viewState,
                    onEvent = authViewModel::onEvent,
                    setAuth = onSignIn
                )
            }
            composable(route = "auth/reset_password") { navBackStackEntry ->
                val parentRoute = navBackStackEntry.destination.parent?.route
                val authViewModel =
                    if (parentRoute == null)
                        viewModel<AuthViewModel>()
                    else {
                        viewModel<AuthViewModel>(
                            viewModelStoreOwner = remember(navBackStackEntry) {
                                navController.getBackStackEntry(parentRoute)
                            }
                        )
                    }
                val state by authViewModel.state.collectAsState()
                ResetPasswordPage(navController, state, authViewModel::onEvent)
            }
        }
    }
}
