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
    mapViewModel: MapViewModel
) {
    // These view models are scoped to the hosting owner, so they outlive individual destinations
    // within this graph.
    val navController = rememberNavController()
    val tournamentViewModel: TournamentDetailsViewModel = viewModel()
    val sponsorsViewModel: TournamentSponsorsViewModel = viewModel()
    val first = tournamentViewModel.roundState.collectAsState()
    val sponsorsState = sponsorsViewModel.state.collectAsState()
    val courseVectors = mapViewModel.courseVectors.collectAsState()
    val scoringStateFlow = scoringViewModel.state.collectAsState()
    val scorecardState = scorecardSettingsViewModel.uiState.collectAsState()

    // which starting point?
    val startRoute = if (liveScorecardKey == "") {
        "play"
    } else {
        "setup"
    }
    // initialize tournament Round

    LaunchedEffect(tournamentKey) {
        // An empty key means there is no tournament, so no fetch is made.
        if (tournamentKey != "") {
            tournamentViewModel.onEvent(TournamentAction2.GetTournament(tournamentKey))
            // The round request follows the tournament request. An empty roundKey is still sent
            // whenever tournamentKey is set.
            tournamentViewModel.onEvent(TournamentAction2.GetTournamentRound(tournamentKey, roundKey))
        }
    }

    // The logger is a singleton, so it is removed on dispose to avoid adding it again each time a
    // controller is created.
    DisposableEffect(navController) {
        navController.addOnDestinationChangedListener(NavigationLogger)
        onDispose {
            navController.removeOnDestinationChangedListener(NavigationLogger)
        }
    }

    // Forward navigation slides content left and back navigation slides it right, giving push and
    // pop motion.
    NavHost(
        navController = navController,
        startDestination = startRoute,
        enterTransition = FirstRouteComposable,
        exitTransition = FirstRouteArguments,
        popEnterTransition = SecondRouteComposable,
        popExitTransition = SecondRouteArguments
    ) {
        // This nested graph is reached through "settings" and opens on "options".
        navigation(startDestination = "options", route = "settings") {
            composable("options") {
                ScorecardRouteContent(
                    settingsHost = navController,
                    eventHandler = scorecardSettingsViewModel,
                    scoringViewModel = scoringViewModel,
                    scoringState = scoringStateFlow.value,
                    scorecardState = scorecardState.value,
                    roundState = first.value,
                    mapViewModel = mapViewModel,
                    courseVectors = courseVectors.value
                )
            }
        }
        // The destination is declared with an optional query argument, so the start route "play"
        // resolves to it without one.
        composable("play?liveScorecardID={liveScorecardKey}") {
            LiveScorecardRoute(
                navBackStack = navController,
                defaultScorecardKey = userSearch,
                scorecardViewModel = scorecardSettingsViewModel,
                scoringViewModel = scoringViewModel,
                mapViewModel = mapViewModel,
                sponsorsViewModel = sponsorsViewModel,
                scoringState = scoringStateFlow.value,
                scorecardState = scorecardState.value,
                courseVectors = courseVectors.value,
                liveRoundState = first.value,
                sponsorsState = sponsorsState.value
            )
        }

        // "setup" is the start destination whenever liveScorecardKey is non-empty.
        composable("setup") {
            LiveScorecardRoute2(
                defaultScorecardId = liveScorecardKey,
                viewModel = scorecardSettingsViewModel,
                navController =  navController,
                scorecardState = scorecardState.value,
                onDone = onDone,
                setLiveScorecardKey = setLiveScorecardKey
            )
        }
        // The query argument is declared, but the screen receives userSearch as its fallback key
        // and not the navigated value.
        composable("invite?liveScorecardKey={liveScorecardKey}") {
            LiveScorecardDestination(
                fallbackKey = userSearch,
                navController = navController
            )
        }
        // liveScorecardKey is passed from userSearch, not from the route argument.
        composable("players?liveScorecardKey={liveScorecardKey}&userSearch={userSearch}") {
            PlayersNavigationAction(
                navController = navController,
                liveScorecardKey = userSearch,
                userState = scorecardState.value,
                scorecardSettingsViewModel = scorecardSettingsViewModel,
                scoringViewModel = scoringViewModel
            )
        }
        composable("players/add?liveScorecardKey={liveScorecardKey}") {
            SubmitEventLambda(
                scorecardSettingsViewModel,
                scorecardState.value,
                navigator = navController,
                liveScorecardKey = userSearch,
                scoringViewModel = scoringViewModel
            )

        }

        // The placeholder name liveScorecardID differs from the query name liveScorecardKey; the
        // value arrives under liveScorecardID.
        composable("submit?liveScorecardKey={liveScorecardID}") {
            HitInRegulationHandler(
                scope = userSearch,
                scoringViewModel = scoringViewModel,
                scoringState = scoringStateFlow.value,
                navController = navController
            )
        }
    }

}
