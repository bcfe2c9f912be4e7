package scorecard

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.telvono.viewmodels.MapViewModel
import app.telvono.viewmodels.ScoringViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel

/**
 * Registers every scorecard route on the graph, sharing one controller, view models and state
 * holders across destinations.
 */
private class NavigationGraphBuilder(
    private val navController: NavHostController,
    private val roundState: ScorecardSettingsViewModel,
    private val scoringCallbacks: ScoringViewModel,
    private val scoringStateHolder: State<ScoringState>,
    private val scoringStateHolderAlt: State<ScorecardSettingsState>,
    private val scoringOptionsHolder: State<TournamentDetailState>,
    private val courseState: MapViewModel,
    private val mapStateHolder: State<MapState>
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        // Delegated reads go through the State on each access, so these locals reflect the current
        // value when a destination composes.
        val scoringStateHolderAlt by scoringStateHolderAlt
        val scoringOptionsHolder by scoringOptionsHolder

        // Each destination reads scoringStateHolder inside its own composable, so only the shown
        // destination recomposes on scoring changes.
        graph.composable(route = "options") {
            val scoringState by scoringStateHolder
            ScoringRouteContent(
                navHost = navController,
                scorecardSettingsViewModel = roundState,
                scoringViewModel = scoringCallbacks,
                scoringState = scoringState,
                scorecardSettingsState = scoringStateHolderAlt,
                liveScoreState = scoringOptionsHolder

            )
        }
        graph.composable(route = "scorecard") {
            val scoringState by scoringStateHolder
            PlayersRoute(
                navController = navController,
                viewModel = scoringCallbacks,
                scorecardState = scoringState
            )
        }
        graph.composable(route = "advanced_stats") {
            val scoringState by scoringStateHolder
            MapScreenContent(
                navigator = navController,
                scorecardViewModel = scoringCallbacks,
                uiState = scoringState
            )
        }
        // The map options screen is the only destination that also observes map state.
        graph.composable(route = "map_options") {
            val scoringState by scoringStateHolder
            val mapState by mapStateHolder
            ScorecardRouteContent2(
                settingsViewModel = roundState,
                mapViewModel = courseState,
                navigator = navController,
                settingsState = scoringStateHolderAlt,
                mapState = mapState,
                statState = scoringState,
                hitState = scoringOptionsHolder
            )
        }
        graph.composable(route = "tournament_leaderboards") {
            PlayerIdContent(
                navigator = navController,
                state = scoringOptionsHolder
            )
        }
        // The path arguments are declared in the route, but the destination receives only the
        // controller; the entry is not read here.
        graph.composable(route = "tournament_details/{tournamentID}/leaderboards/{leaderboardID}/{teamKey}") { entry ->
            LeaderboardTeamComposable(scoreboardState = navController)
        }
        graph.composable(route = "tournament_details/{tournamentID}/leaderboards/{leaderboardID}/match/{scorecardKey}") { entry ->
            ScorecardComposable(scoreboardState = navController)
        }
        // Builds a fresh route object on each composition and invokes it with the animated scope
        // and back stack entry.
        graph.composable(route = "notes") {
            NotesRouteContent(navController, scoringCallbacks, scoringStateHolder)(this, it)
        }
    }
}
