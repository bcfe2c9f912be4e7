package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.ScorecardSettingsViewModel

/**
 * Always uses the scorecard id given at construction, unlike LiveScorecardComposable, which
 * prefers the route argument.
 */
class LivePlayerDialogComposable(
    private val navController: e2.O_2,
    private val scorecardId: String,
    private val onBack: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val state: V.k1_2<ScorecardSettingsState>,
    private val dispatcher: ScorecardSettingsViewModel,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val currentState = state.value
        ScorecardSettingsPage(
            navController = navController,
            liveScorecardId = scorecardId,
            state = currentState,
            onEvent = DispatchEventLambda(dispatcher),
            onBackClick = onBack,
            onNavigate = onSelect,
        )
    }
}
