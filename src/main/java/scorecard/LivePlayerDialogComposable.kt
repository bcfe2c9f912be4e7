/*
 * Renders the scorecard settings page as a navigation destination. It reads the latest settings
 * state and wires the page's callbacks to the view model and to the caller's handlers.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.ScorecardSettingsViewModel

class LivePlayerDialogComposable(
    private val navController: NavHostController,
    private val scorecardId: String,
    private val onBack: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val state: State<ScorecardSettingsState>,
    private val dispatcher: ScorecardSettingsViewModel,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Reading state.value inside the composable subscribes it, so the page recomposes when the
        // settings state changes.
        val currentState = state.value
        ScorecardSettingsPage(
            navController = navController,
            courseId = scorecardId,
            scorecardSettingsState = currentState,
            onEvent = DispatchEventLambda(dispatcher),
            onDone = onBack,
            setLiveScorecardKey = onSelect,
        )
    }
}
