/*
 * Shows a live scorecard round as a scoring bottom bar, a map under a bottom sheet and an overlay
 * when scoring is locked, while effects drive all loading. On entry it starts tracking and, after
 * a one-second delay on the IO dispatcher, requests the live scorecard and its shots. Each new
 * live scorecard then passes through ScorecardMapLoad and ScorecardMapFacilityCheck, which request
 * course and iGolf data for rounds that aren't tournament rounds. Sponsors are fetched per
 * tournament id, and the current sponsor is looked up again when the sponsor list or the hole
 * changes. Remembered dp states carry heights between the sheet content and the round content.
 */
package scorecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.example.data.models.tms.TournamentSponsor
import app.actions.LiveScorecardAction.GetCourse as GetCourseForScorecard
import app.actions.RoundAction.GetCourseIGolfData
import app.actions.RoundAction.GetIGolfData
import app.actions.LiveScorecardAction.GetLiveScorecard
import app.actions.TournamentSponsorAction.GetTournamentSponsors
import app.actions.LiveScorecardAction
import app.actions.RoundAction.LoadScorecardShots
import app.actions.RoundAction
import app.actions.ScorecardAction3 as ScorecardAction
import app.actions.LiveScorecardAction.StartTracking
import app.actions.LiveScorecardAction.StopTracking
import app.actions.TournamentSponsorAction
import android.app.Activity
import android.content.Context
import app.golf.StatusPreferences
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.golf.state.ScorecardSettingsState
import app.golf.state.TournamentDetailState
import app.golf.state.TournamentSponsorState
import app.ui.textfield.TextHeader
import app.ui.textfield.EmptyList
import app.ui.textfield.GSEmptyListDefinition
import app.ui.textfield.DrawerAction
import app.ui.theme.LocalElevation
import app.ui.theme.LocalSpacing
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Default for onBack, so a caller that omits it gets a back action that does nothing.
 */
private val NoOpAction: () -> Unit = {}

/**
 * Default for onScoreEvent; with it, score events from the sheet content are dropped.
 */
private val NoOpEventHandler: (ScorecardAction) -> Unit = {}

/**
 * Default for onSponsorEvent; with it, the GetTournamentSponsors request raised when the
 * tournament id changes goes nowhere.
 */
private val NoOpMapEventHandler: (TournamentSponsorAction) -> Unit = {}


/**
 * Needs the Material3 experimental opt-in because it uses BottomSheetScaffold and
 * rememberStandardBottomSheetState; the sheet starts in SheetValue.Expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScorecardMapView(
    liveScorecardID: String = "",
    onBack: () -> Unit = NoOpAction,
    onLeaderboardClicked: () -> Unit,
    scoringState: ScoringState,
    scorecardSettingsState: ScorecardSettingsState,
    mapState: MapState,
    tournamentDetailState: TournamentDetailState,
    tournamentSponsorState: TournamentSponsorState,
    onEvent: (LiveScorecardAction) -> Unit,
    onMapEvent: (RoundAction) -> Unit,
    onScoreEvent: (ScorecardAction) -> Unit = NoOpEventHandler,
    onSponsorEvent: (TournamentSponsorAction) -> Unit = NoOpMapEventHandler,
    onSubmitClicked: () -> Unit

) {
    val context = LocalContext.current
    val density = LocalDensity.current

    val configuration = LocalConfiguration.current

    // Remembered so one StatusPreferences instance serves every recomposition instead of being
    // rebuilt each time.
    val statusPreferences = remember { StatusPreferences(context) }

    var bottomInsetState = remember { mutableStateOf(0.dp) }
    var sheetHeightState = remember { mutableStateOf(0.dp) }
    var viewMode = remember { mutableStateOf(0.dp) }

    // Read during composition, so a write to either state recomposes with a new peek height; for
    // example an inset of 16.dp plus a sheet height of 120.dp gives a peek of 136.dp. Both states
    // are handed to the sheet content as sheetOffset and sheetVisible.
    val sheetPeekHeight = bottomInsetState.value + sheetHeightState.value

    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded)
    )

    val currentSponsor = remember { mutableStateOf<TournamentSponsor?>(null) }
    val sponsorBannerHeight = remember { mutableStateOf(0.dp) }

    val scorecardView = scorecardSettingsState.scorecaredView

    // Runs on first composition and again whenever the view enum changes, storing its name under
    // the key "scorecard_view".
    LaunchedEffect(scorecardView) {
        statusPreferences.saveString("scorecard_view", scorecardView.name)
    }


    // The same finder runs under two keys, so the sponsor is looked up again both when the sponsor
    // list arrives and when the current hole changes; it receives the currentSponsor state that
    // LiveRoundContent gets as sponsorState.
    LaunchedEffect(tournamentSponsorState.sponsors) {
        coroutineScope {
            CurrentSponsorFinder(tournamentSponsorState, scoringState, tournamentDetailState, currentSponsor)()
        }
    }

    LaunchedEffect(scoringState.currentHole) {
        coroutineScope {
            CurrentSponsorFinder(tournamentSponsorState, scoringState, tournamentDetailState, currentSponsor)()
        }
    }


    // The constant key makes this run once each time the view enters composition; the
    // DisposableEffect below pairs it with StopTracking.
    LaunchedEffect(true) {
        onEvent(StartTracking(
            context
        ))
    }


    // Sponsors are requested only for a non-null, non-empty tournament id. Keying on the id
    // refetches when the tournament changes.
    LaunchedEffect(tournamentDetailState.currentTournament.id) {
        val tournament = tournamentDetailState.currentTournament.id

        if (!tournament.isNullOrEmpty()) {
            onSponsorEvent(GetTournamentSponsors(tournament))
        }
    }

    // Keyed on the id, so a new id cancels a request still waiting out the one-second delay and
    // starts a fresh one; the scorecard and its shots are requested back to back.
    LaunchedEffect(liveScorecardID) {
        withContext(Dispatchers.IO) {
            delay(1000)
            onEvent(GetLiveScorecard(liveScorecardID))
            onMapEvent(LoadScorecardShots(liveScorecardID))
        }
    }

    // Runs again whenever the live scorecard value in state changes, which is how the scorecard
    // fetched above leads on to course and map data.
    LaunchedEffect(scoringState.liveScorecard) {
        ScorecardMapLoad(scoringState, mapState, onMapEvent, onEvent)
    }


    // Tracking is stopped only when this composable leaves the composition, not on recomposition.
    // Tracking is started on entry (StartTracking, above).
    DisposableEffect(Unit) {
        onDispose {
            onEvent(StopTracking)
        }
    }

    // All effects are set up above this early return, so tracking and the scorecard fetch that
    // fills these holes still run while only the header shows.
    if (scoringState.scorecardHoles.isEmpty()) {
        TextHeader(
            modifier = Modifier
                .padding(LocalSpacing.current.screenPadding)
                .fillMaxSize(),
        )
        return
    }

    // The bottom bar's ScorecardScreen and the BottomSheetScaffold share one scaffoldState, so
    // both act on the same sheet; each Next click builds a NextHoleLambda and calls it at once.
    Scaffold(
        bottomBar = {
            val modifiedRemember = Modifier.background(MaterialTheme.colorScheme.surface)

            ScorecardScreen(
                modifier = modifiedRemember,
                scoringState = scoringState,
                scaffoldState = scaffoldState,
                tournamentDetailState = tournamentDetailState,
                onLeaderboardClicked = onLeaderboardClicked,
                onNextClicked = {
                    NextHoleLambda(scoringState, onEvent, onMapEvent)()
                },
                onSettingsClicked = onBack
            )
        }
    ) { scaffoldPadding ->
        Box(modifier = Modifier.padding(scaffoldPadding)) {
            // Square corners and an empty drag handle; the content returned by
            // BottomSheetScaffoldContent is called with the sheet's column scope.
            BottomSheetScaffold(
                sheetContent = {
                    BottomSheetScaffoldContent(
                        density = density,
                        sheetPeekHeight = viewMode,
                        scorecardState = scoringState,
                        scorecardActions = scorecardSettingsState,
                        scorecardCallbacks = tournamentDetailState,
                        onScoreChanged = onEvent,
                        onHoleChanged = onMapEvent,
                        changed = 0,
                        onSettingsChanged = onScoreEvent,
                        sheetOffset = bottomInsetState,
                        sheetVisible = sheetHeightState,
                        onDismiss = onSubmitClicked,
                        changed1 = 0
                    )(this)
                },
                modifier = Modifier,
                scaffoldState = scaffoldState,
                sheetPeekHeight = sheetPeekHeight,
                sheetShape = RoundedCornerShape(0),
                sheetShadowElevation = LocalElevation.current.medium,
                sheetDragHandle = {},
            ) {
                // viewMode is passed here as sheetHeightState and to the sheet content as
                // sheetPeekHeight, so both share that one dp state; sponsorBannerHeight is given
                // only to this content.
                LiveRoundContent(
                    viewState = scaffoldState,
                    configuration = configuration,
                    sheetHeightState = viewMode,
                    viewMode = scorecardView,
                    courseData = mapState,
                    roundInfo = tournamentDetailState,
                    holeState = scoringState,
                    liveRound = scorecardSettingsState,
                    onHoleSelected = onMapEvent,
                    changedBits = 0,
                    onScoreEvent = onEvent,
                    sponsorState = currentSponsor,
                    bottomInsetState = sponsorBannerHeight,
                    density = density,
                    context = context
                )(it)
            }

            // Drawn after the BottomSheetScaffold inside the Box, so it sits on top, and its
            // surface background hides the map and sheet while scoring is locked.
            if (scoringState.scoringLocked) {
                EmptyList(
                    modifier = Modifier
                        .background(MaterialTheme.colorScheme.surface)
                        .fillMaxSize()
                        .padding(
                            horizontal = LocalSpacing.current.horizontalPadding,
                            vertical = LocalSpacing.current.verticalPadding
                        ),
                    definition = GSEmptyListDefinition(
                        title = "Scoring has been locked",
                        description = "The organizer has locked scoring for this round.",
                        actions = listOf(
                            DrawerAction(
                                title = "home",
                                onClick = {
                                    context.launch()
                                }
                            )
                        )
                    )
                )
            }
        }
    }
}

// Loads course data for the live scorecard when it isn't part of a tournament.
private suspend fun ScorecardMapLoad(
    scoringState: ScoringState,
    mapState: MapState,
    onMapEvent: (RoundAction) -> Unit,
    onEvent: (LiveScorecardAction) -> Unit
) {
    // A tournament round is identified by a non-empty tournament round key. Such rounds skip the
    // course loading below.
    val hasTournament = scoringState.liveScorecard.tournamentRoundKey.isNotEmpty()


    // Tournament rounds return before any course or iGolf request is made.
    if (hasTournament) return

    // The course and iGolf requests are dispatched from the IO dispatcher.
    withContext(Dispatchers.IO) {
        ScorecardMapFacilityCheck(scoringState, mapState, onMapEvent, onEvent)
    }
}

/**
 * Picks one of two loading paths: a scorecard that already has courses only needs map data, while
 * one without courses but with a facility key must first get a course. A scorecard with neither
 * does nothing.
 */
private fun ScorecardMapFacilityCheck(
    scoringState: ScoringState,
    mapState: MapState,
    onMapEvent: (RoundAction) -> Unit,
    onEvent: (LiveScorecardAction) -> Unit
) {
    val scorecard = scoringState.liveScorecard
    val hasCourse = scorecard.courses.isNotEmpty()


    if (hasCourse) {
        // Map data is requested only while no iGolf vectors are loaded, so later scorecard updates
        // don't fetch it again.
        if (mapState.iGolfVectors.isEmpty()) {
            onMapEvent(GetIGolfData(scorecard))
        }
    } else if (scorecard.facilityKey != "") {
        // The two requests are chained: GetCourseIGolfData is dispatched from the callback, with
        // the course and live scorecard it returns, so map data waits for the course.
        onEvent(GetCourseForScorecard(scorecard.facilityKey, scorecard) { course, liveScorecard ->
            onMapEvent(GetCourseIGolfData(course, liveScorecard))
        })
    }
}

/**
 * Home from a locked round: the activity hosting the round closes, back to where it was opened.
 */
private fun Context.launch() {
    (this as? Activity)?.finish()
}
