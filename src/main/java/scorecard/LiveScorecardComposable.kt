/*
 * Builds the live scorecard map screen as a navigation destination. It reads the current values of
 * five state holders, wraps four view models in event handlers and creates three navigation
 * callbacks, then passes them all to ScorecardMapView. The scorecard key comes from the back-stack
 * arguments when one is present. The same key goes to both the view and the submit callback, so
 * the two always agree.
 */
package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import app.golf.state.MapState
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.golf.state.TournamentSponsorState
import app.telvono.viewmodels.MapViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.telvono.viewmodels.ScoringViewModel
import app.telvono.viewmodels.TournamentSponsorsViewModel

class LiveScorecardComposable(
    private val liveScorecardId: String,
    private val scoreActions: ScoringViewModel,
    private val playerActions: MapViewModel,
    private val teamActions: ScorecardSettingsViewModel,
    private val courseActions: TournamentSponsorsViewModel,
    private val primaryState: State<ScoringState>,
    private val scorecardState: State<ScorecardSettingsState>,
    private val overlayState: State<MapState>,
    private val liveStatusState: State<TournamentDetailState>,
    private val footerState: State<TournamentSponsorState>,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The route argument wins over the id the screen was created with
        val liveScorecardKey = backStackEntry.arguments?.getString("liveScorecardKey")
            ?: liveScorecardId

        // Reading each State's value here subscribes this composable, so a change in any of the
        // five states recomposes the whole screen.
        val scoringState = primaryState.value
        val scorecardSettingsState = scorecardState.value
        // The handlers and callbacks below are built again on every recomposition; each one only
        // holds a reference to its view model or nav controller.
        val onScoringEvent = ScoringEventHandler(scoreActions)

        val mapState = overlayState.value
        val tournamentDetailState = liveStatusState.value

        val tournamentSponsorState = footerState.value

        // Map events go to the MapViewModel held as playerActions, scorecard settings events to
        // teamActions, and sponsor events to courseActions.
        val onMapEvent = MapEventHandler(playerActions)
        val onScorecardSettingsEvent = ScorecardSettingsEventHandler(teamActions)
        val onTournamentSponsorEvent = TournamentSponsorEventHandler(courseActions)

        // Back navigation from this screen is handled by SettingsNavigationAction through the
        // shared nav controller.
        val settingsNavigationAction = SettingsNavigationAction(navController)
        val navigateToLeaderboardsLambda = NavigateToLeaderboardsLambda(navController)
        // Submit is bound to the resolved key. For example, a route argument "abc" is used instead
        // of liveScorecardId.
        val submitScorecardLambda = SubmitScorecardLambda(navController, liveScorecardKey)

        // Note the pairing: onEvent receives the scoring handler, while onScoreEvent receives the
        // scorecard settings handler.
        ScorecardMapView(
            liveScorecardID = liveScorecardKey,
            onBack = settingsNavigationAction,
            onLeaderboardClicked = navigateToLeaderboardsLambda,
            scoringState = scoringState,
            scorecardSettingsState = scorecardSettingsState,
            mapState = mapState,
            tournamentDetailState = tournamentDetailState,
            tournamentSponsorState = tournamentSponsorState,
            onEvent = onScoringEvent,
            onMapEvent = onMapEvent,
            onScoreEvent = onScorecardSettingsEvent,
            onSponsorEvent = onTournamentSponsorEvent,
            onSubmitClicked = submitScorecardLambda,
        )
    }
}
