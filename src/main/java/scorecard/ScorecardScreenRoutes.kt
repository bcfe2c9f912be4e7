/*
 * Adapts the players page to two call shapes: the first maps its parameters onto PlayersPage and
 * lets only non-null events reach onSettings or dispatch; the second fills userSearch with an
 * empty string and forwards to the first.
 */
package scorecard

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.actions.LiveScorecardAction
import app.actions.ScorecardAction3
import app.golf.state.ScorecardSettingsState

/**
 * The players page ("players?liveScorecardKey=…&userSearch=…") under the name and parameter names
 * the route contents ScorecardRouteContent and LiveScorecardRoute call it by.
 */
@Composable
fun ScorecardScreen(
    navController: NavController,
    scorecardState: ScorecardSettingsState,
    key: String,
    userSearch: String,
    onSettings: (ScorecardAction3) -> Unit,
    dispatch: (LiveScorecardAction) -> Unit
) = PlayersPage(
    navController = navController,
    scorecardSettingsState = scorecardState,
    liveScorecardKey = key,
    search = userSearch,
    onEvent = { event -> event?.let(onSettings) },
    onScoringEvent = { event -> event?.let(dispatch) }
)

/**
 * The overload without a search term opens the players page with an empty search and the same two
 * handlers.
 */
@Composable
fun ScorecardScreen(
    navBackStack: NavController,
    uiState: ScorecardSettingsState,
    userKey: String,
    eventHandler: (ScorecardAction3) -> Unit,
    scoringEventAction: (LiveScorecardAction) -> Unit
) = ScorecardScreen(
    navController = navBackStack,
    scorecardState = uiState,
    key = userKey,
    userSearch = "",
    onSettings = eventHandler,
    dispatch = scoringEventAction
)
