/*
 * Builds the scorecard settings page. ScorecardMenuPage puts a drawer navigation frame around
 * showScorecardScreen, which assembles form sections and hands them to renderForm. Whenever the
 * live scorecard changes, the page first passes it to onEvent as a SetPlayers action. The course
 * section carries the scorecard actions. A players section with an add-players action is added
 * only when the tournament has no id. Navigation from inside the form goes through a
 * NavigateCallback over the page's NavController.
 */
package scorecard

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.store.UserStore
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import app.actions.ScorecardAction3
import app.actions.LiveScorecardAction as ScoringEvent
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.ui.textfield.ButtonOrientation
import app.ui.textfield.ActionDrawerNav
import app.ui.textfield.ButtonVariant
import app.ui.textfield.DrawerAction
import app.ui.textfield.renderForm
import app.ui.textfield.Section
import app.ui.textfield.SectionList
import app.ui.textfield.TextFieldConfig

@Composable
fun showScorecardScreen(
    scoringState: ScoringState,
    scorecardSettingsState: ScorecardSettingsState,
    tournamentState: TournamentDetailState,
    onEvent: Function1<ScorecardAction3, Unit>,
    navigate: Function1<String, Unit>,
    onScoringEvent: Function1<ScoringEvent, Unit>
) {
    val tournament = tournamentState.currentTournament
    val tournamentId = tournament.id
    // Leaderboard options appear only when the current tournament has an id, and the same flag
    // decides whether the players section is shown.
    val showLeaderboards = tournamentId != null
    val liveScorecardKey = scoringState.liveScorecard.liveScorecardKey
    val context = LocalContext.current
    // Collecting the user flow as state makes the players list recompose when the current user
    // changes; the State object itself, not its value, is passed down.
    val players = UserStore.currentUser.collectAsState()
    val config = TextFieldConfig(
        trailingIcon = { PlayerListContent(
            settings = scorecardSettingsState,
            currentUser = players,
            scorecardEvent = onEvent,
            playerLabel = liveScorecardKey,
            onPlayerDetail = onScoringEvent
        ) }
    )
    // Remembered per navigate callback and scorecard key, so the drawer action keeps the same
    // click handler across recompositions until either of them changes.
    val key = remember(navigate, liveScorecardKey) { PlayersUrlAction(navigate, liveScorecardKey) }
    // The add-players action opens the players page (the only way to it during a round).
    val drawerAction = DrawerAction(
        title = "Add players",
        type = ButtonVariant.TRANSPARENT,
        enabled = true,
        leadingIcon = rememberVectorPainter(Icons.Outlined.Add),
        onClick = key
    )
    val playersSection = Section(
        title = "Players",
        fields = listOf(config),
        sectionActions = listOf(drawerAction)
    )
    // Sections are rendered in the order they are added: the course section first, then the
    // players section if it applies.
    val fields = mutableListOf<Section>()
    // The section title falls back to the tournament name when the course has no name.
    fields += Section(
        title = scoringState.course.name ?: tournament.name,
        fields = listOf(
            TextFieldConfig(
                trailingIcon = { ScorecardActionsContent(
                    onSelect = navigate,
                    fallbackName = liveScorecardKey,
                    showLeaderboards = showLeaderboards,
                    context = context
                ).invoke() }
            )
        )
    )
    // The players section is only offered for scorecards outside a tournament
    if (!showLeaderboards) {
        fields += playersSection
    }
    renderForm(sections = SectionList(sections = fields))
}

/**
 * Entry point for the settings route. Callers supply both the settings action handler and the live
 * scoring event handler.
 */
@Composable
fun ScorecardMenuPage(
    navController: NavController,
    scoringState: ScoringState,
    scorecardSettingsState: ScorecardSettingsState,
    tournamentState: TournamentDetailState,
    onEvent: Function1<ScorecardAction3, Unit>,
    onScoringEvent: Function1<ScoringEvent, Unit>
) {
    // Keyed on the live scorecard, so the effect runs on first composition and again, resending
    // the players, whenever that value changes by equality.
    LaunchedEffect(scoringState.liveScorecard) {
        onEvent(ScorecardAction3.SetPlayers(scoringState.liveScorecard))
    }
    // The drawer's "Scorecard" action goes back to the previous screen through navigateUp.
    val action = DrawerAction(
        title = "Scorecard",
        type = ButtonVariant.NORMAL,
        enabled = true,
        leadingIcon = rememberVectorPainter(Icons.Outlined.ChevronLeft),
        onClick =  { navController.navigateUp() }
    )
    // The form content gets a new NavigateCallback each time this content lambda composes, always
    // wrapping the same NavController.
    ActionDrawerNav(
        navController = navController,
        title = "Settings",
        showBackButton = true,
        actions = listOf(action),
        orientation = ButtonOrientation.HORIZONTAL,
        content = {
            showScorecardScreen(
                scoringState,
                scorecardSettingsState,
                tournamentState,
                onEvent,
                NavigateCallback(navController),
                onScoringEvent
            )
        }
    )
}
