/*
 * Supplies the content for the notes route. On each composition it reads the current ScoringState
 * from the State holder and wraps the scoring view model in an event callback. It then passes
 * both, with the NavHostController, to NotesDestination.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.telvono.viewmodels.ScoringViewModel
import app.golf.state.ScoringState

internal class NotesRouteContent(
    private val navController: NavHostController,
    private val scoringCallbacks: ScoringViewModel,
    private val scoringStateHolder: State<ScoringState>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val state = scoringStateHolder.value
        val onEvent = ScoringEventFunctionReference(scoringCallbacks)

        NotesDestination(navController, state, onEvent)
    }
}
