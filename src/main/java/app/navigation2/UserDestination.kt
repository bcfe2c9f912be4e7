/*
 * Shows UserDetailPage for the userID route argument, passing an empty string when the argument or
 * the whole arguments bundle is absent.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.courses.UserDetailPage

@Composable
fun AnimatedContentScope.UserDestination(navController: NavController, backStackEntry: NavBackStackEntry) {
    val userID = backStackEntry.arguments?.getString("userID") ?: ""

    UserDetailPage(navController, userID)
}
