/*
 * Route content that builds MapsScreen from settings, map, scoring and tournament-detail state,
 * and sends settings and map events back to their view models through SettingsEventRef and
 * MapEventRef.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.telvono.viewmodels.MapViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel

class ScorecardRouteContent2(
    private val settingsViewModel: ScorecardSettingsViewModel,
    private val mapViewModel: MapViewModel,
    private val navigator: NavHostController,
    private val settingsState: State<ScorecardSettingsState>,
    private val mapState: State<MapState>,
    private val hitState: State<ScoringState>,
    private val statState: State<TournamentDetailState>,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // All four State values are read during composition, so a change in any of them recomposes
        // the screen, and fresh ref wrappers are created on each pass.
        MapsScreen(navController = navigator, scorecardSettingsState = settingsState.value, onSettingsEvent = SettingsEventRef(settingsViewModel), mapState = mapState.value, onMapEvent = MapEventRef(mapViewModel), tournamentDetailState = statState.value, scoringState = hitState.value)
    }
}
