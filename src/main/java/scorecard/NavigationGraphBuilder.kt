/*
 * Registers seven navigation destinations on a NavGraphBuilder, one per scorecard route. Each
 * destination gets the NavHostController plus the view models and State holders its screen needs.
 * Screens therefore navigate through one shared controller and read state themselves. Because the
 * class is a function of NavGraphBuilder, one instance supplies the whole graph in a single call.
 */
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

internal class NavigationGraphBuilder(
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
        // These delegates shadow the constructor properties of the same names, which is why the
        // routes below reach the State objects themselves through this@NavigationGraphBuilder.
        val scoringStateHolderAlt by scoringStateHolderAlt
        val scoringOptionsHolder by scoringOptionsHolder

        // Each destination reads scoringStateHolder inside its own composable, so only the shown
        // destination recomposes on scoring changes.
        // "options" is registered once, in ScorecardRouter's settings graph.
        graph.composable(route = "scorecard") {
            val scoringState by scoringStateHolder
            ScorecardOverviewPage(
                navController = navController,
                scoringState = scoringState,
                onScoringEvent = scoringCallbacks::onEvent
            )
        }
        // MapScreenContent is built on each composition and then invoked with the
        // AnimatedContentScope and back stack entry; it receives the State holder itself rather
        // than its current value.
        graph.composable(route = "advanced_stats") {
            MapScreenContent(
                navigator = navController,
                scorecardViewModel = scoringCallbacks,
                uiState = scoringStateHolder
            )(this, it)
        }
        // The State holders are passed unread, so their values are read within the map options
        // screen rather than here.
        graph.composable(route = "map_options") {
            ScorecardRouteContent2(
                settingsViewModel = roundState,
                mapViewModel = courseState,
                navigator = navController,
                settingsState = this@NavigationGraphBuilder.scoringStateHolderAlt,
                mapState = mapStateHolder,
                hitState = scoringStateHolder,
                statState = this@NavigationGraphBuilder.scoringOptionsHolder
            )(this, it)
        }
        graph.composable(route = "tournament_leaderboards") {
            PlayerIdContent(
                navigator = navController,
                state = this@NavigationGraphBuilder.scoringOptionsHolder
            )
        }
        // The destination reads the path arguments from its back stack entry.
        graph.composable(route = "tournament_details/{tournamentID}/leaderboards/{leaderboardID}/{teamKey}",
            content = LeaderboardTeamComposable(scoreboardState = navController))
        // This route shares its prefix with the team route above. A literal match segment followed
        // by one more segment selects it, as in tournament_details/7/leaderboards/3/match/abc,
        // while the team route takes a single segment after the leaderboard ID.
        graph.composable(route = "tournament_details/{tournamentID}/leaderboards/{leaderboardID}/match/{scorecardKey}",
            content = ScorecardComposable(scoreboardState = navController))
        graph.composable(route = "notes") {
            NotesRouteContent(navController, scoringCallbacks, scoringStateHolder)(this, it)
        }
    }
}
