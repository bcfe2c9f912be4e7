package scorecard

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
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

/**
 * Reads each screen state and wires each view model to its own event handler before rendering
 * ScorecardMap.
 */
class LiveScorecardComposable(
    private val liveScorecardId: String,
    private val scoreActions: ScoringViewModel,
    private val playerActions: MapViewModel,
    private val teamActions: ScorecardSettingsViewModel,
    private val courseActions: TournamentSponsorsViewModel,
    private val primaryState: V.k1_2<ScoringState>,
    private val scorecardState: V.k1_2<ScorecardSettingsState>,
    private val overlayState: V.k1_2<MapState>,
    private val liveStatusState: V.k1_2<TournamentDetailState>,
    private val footerState: V.k1_2<TournamentSponsorState>,
    private val navController: e2.O_2,
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // The route argument wins over the id the screen was created with
        val liveScorecardKey = backStackEntry.arguments?.getString("liveScorecardKey")
            ?: liveScorecardId

        // States are read once per call and passed down as plain values.
        val scoringState = primaryState.value
        val scorecardSettingsState = scorecardState.value
        // Handlers and navigation lambdas are created anew on every call; none is wrapped in
        // remember.
        val onScoringEvent = ScoringEventHandler(scoreActions)

        val mapState = overlayState.value
        val tournamentDetailState = liveStatusState.value

        val tournamentSponsorState = footerState.value

        val onMapEvent = MapEventHandler(playerActions)
        val onScorecardSettingsEvent = ScorecardSettingsEventHandler(teamActions)
        val onTournamentSponsorEvent = TournamentSponsorEventHandler(courseActions)

        val settingsNavigationAction = SettingsNavigationAction(navController)
        val navigateToLeaderboardsLambda = NavigateToLeaderboardsLambda(navController)
        // Submission gets the resolved key, so a route argument, when present, decides which
        // scorecard is submitted.
        val submitScorecardLambda = SubmitScorecardLambda(navController, liveScorecardKey)

        ScorecardMap(
            liveScorecardKey = liveScorecardKey,
            onSettingsClick = settingsNavigationAction,
            onLeaderboardsClick = navigateToLeaderboardsLambda,
            primaryState = scoringState,
            settingsState = scorecardSettingsState,
            mapState = mapState,
            detailState = tournamentDetailState,
            sponsorState = tournamentSponsorState,
            onMainEvent = onScoringEvent,
            onMapEvent = onMapEvent,
            onSettingsEvent = onScorecardSettingsEvent,
            onSponsorEvent = onTournamentSponsorEvent,
            onScorecardSubmitted = submitScorecardLambda,
        )
    }
}
