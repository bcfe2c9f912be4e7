/*
 * Shows scorecard details for the scorecard and user identifiers carried in the back stack entry's
 * arguments.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.courses.ScorecardDetailsPage

class ScorecardDetailsRoute(private val navController: NavController) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Either identifier falls back to an empty string when the entry has no such argument, or
        // no arguments at all.
        ScorecardDetailsPage(
            navController = navController,
            scorecardID = backStackEntry.arguments?.getString("scorecardID") ?: "",
            userID = backStackEntry.arguments?.getString("userID") ?: "",
        )
    }
}
