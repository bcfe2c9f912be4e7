/*
 * Builds the navigation destination content for the live scorecard screen. Each composition reads
 * the current settings state and the route's liveScorecardKey argument. It wires both view models
 * into ScorecardScreen through adapter objects.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.golf.state.ScorecardSettingsState
import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.telvono.viewmodels.ScoringViewModel

/**
 * The key falls back to defaultScorecardKey when the arguments bundle is missing or has no such
 * key; the adapters are created anew on every composition.
 */
fun LiveScorecardRoute(
    liveRoundState: State<ScorecardSettingsState>,
    navBackStack: NavHostController,
    scorecardViewModel: ScorecardSettingsViewModel, scoringViewModel: ScoringViewModel,
    defaultScorecardKey: String
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { route ->
    ScorecardScreen(navBackStack = navBackStack, uiState = liveRoundState.value, userKey = route.arguments?.getString("liveScorecardKey", defaultScorecardKey) ?: defaultScorecardKey, eventHandler = ScorecardSettingsEventAdapter2(scorecardViewModel), scoringEventAction = ScoringEventForwarder(scoringViewModel))
}
