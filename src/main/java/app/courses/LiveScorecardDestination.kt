/*
 * Navigation destination that pulls liveScorecardID, competitionID and notificationID from the
 * back stack entry and shows ConfirmScorecardPage with the current home state and a
 * HomeEventDispatcher built around the HomeViewModel.
 */
package app.courses

import app.navigation2.ComposableContentFunction
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.lanrivel.confirm.ConfirmScorecardPage
import app.golf.state.HomeState
import app.telvono.viewmodels.HomeViewModel

class LiveScorecardDestination(
    private val scorecardState: State<HomeState>,
    private val navController: NavHostController,
    private val actions: HomeViewModel
) : ComposableContentFunction {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Absent arguments become empty strings, so the page always receives non-null ids.
        val liveScorecardId = backStackEntry.arguments?.getString("liveScorecardID").orEmpty()
        val competitionId = backStackEntry.arguments?.getString("competitionID").orEmpty()
        val notificationId = backStackEntry.arguments?.getString("notificationID").orEmpty()

        // The notification id is passed before the scorecard and competition ids, which differs
        // from the order they are read above.
        ConfirmScorecardPage(navController, notificationId, liveScorecardId, competitionId, scorecardState.value, HomeEventDispatcher(actions))
    }
}
