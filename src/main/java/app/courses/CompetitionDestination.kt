/*
 * Navigation destination that reads competitionID and notificationID from the back stack entry's
 * arguments and shows ConfirmGhinPage for them.
 */
package app.courses

import app.navigation2.ComposableContentFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lanrivel.confirm.ConfirmGhinPage

class CompetitionDestination(
    private val navController: NavHostController,
) : ComposableContentFunction {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val competitionId = backStackEntry.arguments?.getString("competitionID")
        val notificationId = backStackEntry.arguments?.getString("notificationID")
        // A missing argument bundle or key gives null, which orEmpty turns into an empty string
        // before it reaches the page.
        ConfirmGhinPage(navController, competitionId.orEmpty(), notificationId.orEmpty())
    }
}
