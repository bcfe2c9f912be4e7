/*
 * Reads the username and firstName arguments from the back stack entry and shows the friends list,
 * passing firstName as the display name; a missing argument becomes an empty string.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.friends.ui.FriendsListPage

@Composable
fun AnimatedContentScope.FriendsDestination(navController: NavController, backStackEntry: NavBackStackEntry) {
    val username = backStackEntry.arguments?.getString("username") ?: ""
    val firstName = backStackEntry.arguments?.getString("firstName") ?: ""

    FriendsListPage(
        navController = navController,
        userName = username,
        displayName = firstName
    )
}
