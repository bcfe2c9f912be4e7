/*
 * Route content that draws AdvancedStatsPage from the latest scoring state and wraps the
 * ScoringViewModel in ScoringEventForwarder2 to take the page's events.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.golf.state.ScoringState
import app.telvono.viewmodels.ScoringViewModel

class MapScreenContent(
    private val navigator: NavHostController,
    private val scorecardViewModel: ScoringViewModel,
    private val uiState: State<ScoringState>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Reading value inside composition makes this content recompose whenever the scoring state
        // changes.
        val state = uiState.value
        AdvancedStatsPage(navController = navigator, scoringState = state, onEvent = ScoringEventForwarder2(scorecardViewModel))
    }
}
