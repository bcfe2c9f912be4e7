/*
 * Renders LoginRoute for an auth callback, feeding it the AuthViewModel's state and sending its
 * events back to onEvent; the view model lives on the parent graph's back stack entry when there
 * is one, so sibling auth screens share it.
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
import app.auth.LoginRoute
import app.telvono.viewmodels.AuthViewModel

@Composable
fun AnimatedContentScope.AuthCallbackDestination(
    navController: NavController,
    onSelect: (String, String) -> Unit,
    navBackStackEntry: NavBackStackEntry
) {
    val parentEntry = navBackStackEntry.destination.parent?.route?.let { route ->
        remember(navBackStackEntry) { navController.getBackStackEntry(route) }
    }

    val authViewModel = if(parentEntry != null) viewModel<AuthViewModel>(parentEntry) else viewModel<AuthViewModel>()
    // collectAsState recomposes LoginRoute whenever the view model's state flow emits a new value.
    val authState by authViewModel.state.collectAsState()

    LoginRoute(
        navController,
        authState,
        (authViewModel::onEvent),
        onSelect
    )
}
