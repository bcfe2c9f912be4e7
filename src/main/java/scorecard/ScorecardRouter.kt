/*
 * Builds the scorecard flow's navigation graph and hands the shared view models and collected
 * state to each screen. The start destination is setup when no live scorecard key is given, and
 * play otherwise. Tournament and round details load whenever a tournament key is present.
 * NavigationLogger stays attached while the controller is in composition. Several destinations
 * fall back to the caller's liveScorecardKey when the route carries no key.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.telvono.viewmodels.MapViewModel
import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.telvono.viewmodels.ScoringViewModel
import app.telvono.viewmodels.TournamentDetailsViewModel
import app.telvono.viewmodels.TournamentSponsorsViewModel
import app.actions.TournamentAction2

/**
 * An empty string means "absent" for every key parameter. onDone is optional and is forwarded only
 * to the setup page.
 */
@Composable
fun ScorecardRouter(
    liveScorecardKey: String = "",
    userSearch:String = "",
    tournamentKey: String = "",
    roundKey: String = "",
    scoringViewModel: ScoringViewModel,
    scorecardSettingsViewModel: ScorecardSettingsViewModel,
    setLiveScorecardKey: (String) -> Unit,
    onDone: (() -> Unit)? = null,
    mapViewModel: MapViewModel,
    courseId: String = ""
) {
    val navController = rememberNavController()
    // These are obtained outside the NavHost, so every route below shares the same instances from
    // the surrounding owner.
    val tournamentViewModel: TournamentDetailsViewModel = viewModel()
    val sponsorsViewModel: TournamentSponsorsViewModel = viewModel()
    val first = tournamentViewModel.detailState.collectAsState()
    val sponsorsState = sponsorsViewModel.state.collectAsState()
    val courseVectors = mapViewModel.mapState.collectAsState()
    val scoringStateFlow = scoringViewModel.state.collectAsState()
    val scorecardState = scorecardSettingsViewModel.uiState.collectAsState()

    // which starting point? Without a live scorecard the round is set up first.
    val startRoute = if (liveScorecardKey == "") {
        "setup"
    } else {
        "play"
    }
    // initialize tournament Round

    LaunchedEffect(tournamentKey) {
        // An empty key skips fetching. The effect reruns when tournamentKey changes, and it sends
        // the tournament request before the round request, which may carry an empty roundKey.
        if (tournamentKey != "") {
            tournamentViewModel.handleEvent(TournamentAction2.GetTournament(tournamentKey))
            tournamentViewModel.handleEvent(TournamentAction2.GetTournamentRound(tournamentKey, roundKey))
        }
    }

    // Keyed on navController, so the listener is registered once per controller and removed when
    // the router leaves composition or the controller changes.
    DisposableEffect(navController) {
        navController.addOnDestinationChangedListener(NavigationLogger)
        onDispose {
            navController.removeOnDestinationChangedListener(NavigationLogger)
        }
    }

    // Forward moves enter from the right and leave to the left. Back moves use the opposite
    // directions.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = FirstRouteComposable,
        exitTransition = FirstRouteArguments,
        popEnterTransition = SecondRouteComposable,
        popExitTransition = SecondRouteArguments
    ) {
        // Nested graph: navigating to "settings" lands on "options".
        navigation(startDestination = "options", route = "settings") {
            // The result is invoked at once with this animated scope and the back stack entry.
            composable("options") {
                ScoringRouteContent(
                    navHost = navController,
                    scorecardSettingsViewModel = scorecardSettingsViewModel,
                    scoringViewModel = scoringViewModel,
                    scoringState = scoringStateFlow,
                    scorecardSettingsState = scorecardState,
                    liveScoreState = first
                )(this, it)
            }
        }
        // The destination is declared with an optional query argument, so the start route "play"
        // resolves to it without one and then plays the activity's liveScorecardKey.
        composable("play?liveScorecardID={liveScorecardKey}") {
            LiveScorecardComposable(
                liveScorecardId = liveScorecardKey,
                scoreActions = scoringViewModel,
                playerActions = mapViewModel,
                teamActions = scorecardSettingsViewModel,
                courseActions = sponsorsViewModel,
                primaryState = scoringStateFlow,
                scorecardState = scorecardState,
                overlayState = courseVectors,
                liveStatusState = first,
                footerState = sponsorsState,
                navController = navController
            )(this, it)
        }

        // "setup" is the start destination whenever liveScorecardKey is empty.
        composable("setup") {
            // Reading scorecardState.value here makes this destination recompose when the settings
            // state changes.
            ScorecardSettingsPage(
                navController = navController,
                scorecardSettingsState = scorecardState.value,
                courseId = courseId,
                onEvent = scorecardSettingsViewModel::onEvent,
                setLiveScorecardKey = setLiveScorecardKey,
                onDone = onDone
            )
        }
        // The navigated key wins; without one the activity's liveScorecardKey is used.
        composable("invite?liveScorecardKey={liveScorecardKey}",
            content = LiveScorecardDestination(
                fallbackKey = liveScorecardKey,
                navController = navController
            )
        )
        // Route arguments win over the router's parameters, and a missing liveScorecardKey or
        // userSearch falls back to the values passed in. The callbacks drop null events before
        // forwarding them to the view models.
        composable("players?liveScorecardKey={liveScorecardKey}&userSearch={userSearch}") {
            PlayersPage(
                navController = navController,
                scorecardSettingsState = scorecardState.value,
                liveScorecardKey = it.arguments?.getString("liveScorecardKey") ?: liveScorecardKey,
                search = it.arguments?.getString("userSearch") ?: userSearch,
                onEvent = { event -> event?.let(scorecardSettingsViewModel::onEvent) },
                onScoringEvent = { event -> event?.let(scoringViewModel::onEvent) }
            )
        }
        // The scorecard key is passed as playerId, with the same fallback to the router's key.
        composable("players/add?liveScorecardKey={liveScorecardKey}") {
            InvitePlayerScreen(
                navController = navController,
                playerId = it.arguments?.getString("liveScorecardKey") ?: liveScorecardKey
            )

        }

        // The query parameter is liveScorecardKey but the argument is named liveScorecardID.
        // defaultScorecardId is always the router's key.
        composable("submit?liveScorecardKey={liveScorecardID}") {
            LiveScorecardRoute2(
                defaultScorecardId = liveScorecardKey,
                viewModel = scoringViewModel,
                navController = navController,
                scoringState = scoringStateFlow
            )(this, it)
        }
        // Adds further destinations to this same graph by invoking the builder's result on the
        // NavGraphBuilder receiver.
        NavigationGraphBuilder(
            navController, scorecardSettingsViewModel, scoringViewModel, scoringStateFlow,
            scorecardState, first, mapViewModel, courseVectors
        )(this)
    }

}
