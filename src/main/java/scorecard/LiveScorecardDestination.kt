package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Destination content that opens the screen with the "liveScorecardKey" argument,
 * falling back to [fallbackKey] when the argument is missing.
 */
fun LiveScorecardDestination(
    navController: NavHostController,
    fallbackKey: String
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
    InvitePlayerScreen(
        navController = navController,
        playerId = backStackEntry.arguments?.getString("liveScorecardKey", fallbackKey) ?: fallbackKey
    )
}
