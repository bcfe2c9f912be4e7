/*
 * Content for the scorecard menu route. It holds the nav host, both view models and three state
 * holders. Each time it is invoked, it renders ScorecardMenuPage with the current state values and
 * callbacks that forward events to the matching view model.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.telvono.viewmodels.ScoringViewModel

class ScoringRouteContent(
    private val navHost: NavHostController,
    private val scorecardSettingsViewModel: ScorecardSettingsViewModel,
    private val scoringViewModel: ScoringViewModel,
    private val scoringState: State<ScoringState>,
    private val scorecardSettingsState: State<ScorecardSettingsState>,
    private val liveScoreState: State<TournamentDetailState>
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Reading the three value properties here subscribes this composition to them, so a change
        // in any of them re-renders the menu page. New forwarding wrappers are created on every
        // call.
        ScorecardMenuPage(
            navHost,
            scoringState.value,
            scorecardSettingsState.value,
            liveScoreState.value,
            ScorecardSettingsEventRef(scorecardSettingsViewModel),
            ScoringEventRef2(scoringViewModel)
        )
    }
}
