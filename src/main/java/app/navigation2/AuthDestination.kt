/*
 * Renders WelcomeRoute with the NavController after resolving the parent graph's back stack entry
 * as the owner for an AuthViewModel.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.auth.WelcomeRoute
import app.telvono.viewmodels.AuthViewModel

@Composable
fun AnimatedContentScope.AuthDestination(navController: NavController, navBackStackEntry: NavBackStackEntry) {
    // remember keyed on the entry repeats the lookup only when the entry changes;
    // getBackStackEntry throws if the parent route is not on the back stack.
    val parentEntry = navBackStackEntry.destination.parent?.route?.let { route ->
        remember(navBackStackEntry) { navController.getBackStackEntry(route) }
    }

    val authViewModel = if(parentEntry != null) viewModel<AuthViewModel>(parentEntry) else viewModel<AuthViewModel>()

    WelcomeRoute(navController)
}
