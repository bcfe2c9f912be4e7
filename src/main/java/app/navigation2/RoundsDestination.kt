/*
 * Passes the username and firstName route arguments straight to RoundsScreen along with the
 * NavController.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.courses.RoundsScreen

/**
 * Shows RoundsScreen, filling absent name arguments with empty strings.
 */
@Composable
fun AnimatedContentScope.RoundsDestination(navController: NavController, backStackEntry: NavBackStackEntry) {
    // getString returns null for an absent key, and arguments itself can be null, so either case
    // yields an empty name.
    val username = backStackEntry.arguments?.getString("username") ?: ""
    val firstName = backStackEntry.arguments?.getString("firstName") ?: ""
    RoundsScreen(
        navController = navController,
        username = username,
        firstName = firstName
    )
}
