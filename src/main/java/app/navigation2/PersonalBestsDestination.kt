/*
 * Reads username and firstName from the route arguments, collects the ProfileViewModel's state and
 * hands both to PersonalBestsPage, whose events go back to handleEvent.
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
import app.profile.imagecrop.PersonalBestsPage
import app.telvono.viewmodels.ProfileViewModel

/**
 * Personal bests page whose ProfileViewModel is shared through the parent graph entry when one exists.
 */
@Composable
fun AnimatedContentScope.PersonalBestsDestination(navController: NavController, backStackEntry: NavBackStackEntry) {
    val username = backStackEntry.arguments?.getString("username") ?: ""
    // The remember key means the lookup runs once per back stack entry; a null parent route leaves
    // parentEntry null and selects the fallback below.
    val parentEntry = backStackEntry.destination.parent?.route?.let { route ->
        remember(
            key1 = backStackEntry
        ) { navController.getBackStackEntry(route) }
    }
    // The fallback viewModel() uses the current composition's store owner, so the state is then
    // not shared with sibling destinations.
    val profileViewModel = if (parentEntry != null) viewModel<ProfileViewModel>(parentEntry) else viewModel<ProfileViewModel>()
    val profileState by profileViewModel.state.collectAsState()
    PersonalBestsPage(
        navController = navController,
        profileState = profileState,
        username = username,
        eventHandler = { userEvent ->
            profileViewModel.handleEvent(userEvent)
        },
        firstName = backStackEntry.arguments?.getString("firstName") ?: ""
    )
}
