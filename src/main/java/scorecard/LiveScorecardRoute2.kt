/*
 * Provides the content of a navigation destination. It shows the scorecard submission page for a
 * scorecard id taken from the route arguments and sends the page's events on to the scoring view
 * model.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.golf.state.ScoringState
import app.telvono.viewmodels.ScoringViewModel

class LiveScorecardRoute2(
    private val defaultScorecardId: String,
    private val viewModel: ScoringViewModel,
    private val navController: NavHostController,
    private val scoringState: State<ScoringState>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Reading the State value during composition makes this destination recompose whenever the
        // scoring state changes.
        val state = scoringState.value
        val bundle = backStackEntry.arguments
        // Uses the default id when the bundle is missing, the argument is absent or its value is
        // null.
        val id = bundle?.getString("liveScorecardID", defaultScorecardId) ?: defaultScorecardId
        SubmitScorecardPage(
            navController = navController,
            text = id,
            scoringState = state,
            onEvent = ScoringEventForwarder2(viewModel)
        )
    }
}
