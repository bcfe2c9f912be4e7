/*
 * The Home tab's content. HomePageRouteContent is the destination's entry point and passes its
 * view model, navigation and permission callbacks on to HomePage. HomePage reads the home state
 * from the view model, and the permission set and location from UserStore. It lays out sections,
 * and each one appears only when it has data. Location and notifications are requested once on
 * entry. Each new location sends RefreshScorecard to the view model, and the view model's state
 * flow then decides what is drawn.
 */
package app.courses

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.actions.ScorecardAction
import app.permission.PermissionState
import app.round.ui.NoLocationPermission
import app.round.ui.RoundList
import app.store.UserStore
import app.telvono.viewmodels.HomeViewModel
import app.ui.textfield.AppBar
import app.ui.textfield.LabelType
import app.ui.textfield.renderSection
import app.ui.theme.LocalAppDimensions
import app.ui.user.UserCard

/**
 * The Home tab: the user's card, live rounds, nearby courses (or the prompt to allow location),
 * recent rounds, the user's active tournaments and the tournaments happening now. On entry it asks for the location (getLocation)
 * and for notification access (requestNotifications), and refreshes the home data.
 */
class HomePageRouteContent(
    private val viewModel: HomeViewModel,
    private val navController: NavController,
    private val getLocation: () -> Unit,
    private val requestNotifications: () -> Unit,
    private val selectedTab: Int,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HomePage(viewModel, navController, getLocation, requestNotifications)
    }
}

@Composable
fun HomePage(viewModel: HomeViewModel, navController: NavController, getLocation: () -> Unit = {}, requestNotifications: () -> Unit = {}) {
    // Kept as a State rather than unwrapped, because LiveRoundsSection, ScorecardRouteLambda and
    // ActiveTournamentsContent take the State itself and read its value when they need it.
    val state = viewModel.homeStateFlow.collectAsState()
    // Reading .value here makes HomePage recompose whenever UserStore's permissions or location
    // change.
    val permissions = UserStore.permissions.collectAsState().value
    val location = UserStore.location.collectAsState().value
    val context = LocalContext.current
    // The key never changes, so this runs once each time HomePage enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        getLocation()
        requestNotifications()
    }
    // Runs again when a location arrives, so nearby courses and tournaments follow it.
    LaunchedEffect(location) {
        // This also runs on the first composition with whatever location UserStore holds then, so
        // the home data is refreshed even before a location arrives.
        viewModel.handleEvent(ScorecardAction.RefreshScorecard)
    }
    // One horizontal padding shared by the user card, the section headers, the no-permission
    // prompt and the tournament bars.
    val padding = Modifier.padding(horizontal = LocalAppDimensions.current.horizontalPadding)
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.sectionSpacing)
    ) {
        UserCard(modifier = padding, user = state.value.currentUser)
        LiveRoundsSection(viewModel, state, navController)
        // Either fine or coarse location is enough. With neither, the prompt replaces Nearby
        // Courses. With one but an empty course list, nothing is shown here.
        if (!permissions.contains(PermissionState.LOCATION_FINE) && !permissions.contains(PermissionState.LOCATION_COARSE)) {
            NoLocationPermission(padding)
        } else if (state.value.courseList.isNotEmpty()) {
            renderSection(padding, "Nearby Courses", labelType = LabelType.HEADER, labelFontWeight = FontWeight.Bold)
            CourseList(courses = state.value.courseList, onCourseSelected = CourseOpenLambda(context))
        }
        if (state.value.scorecards.isNotEmpty()) {
            renderSection(padding, "Recent Rounds", labelType = LabelType.HEADER, labelFontWeight = FontWeight.Bold)
            RoundList(list = state.value.scorecards, onClick = ScorecardRouteLambda(state, navController))
        }
        // The tournaments the user plays in (on a team) that aren't over.
        if (state.value.currentUser.activeTournaments.isNotEmpty()) {
            renderSection(padding, "My Tournaments", labelType = LabelType.HEADER, labelFontWeight = FontWeight.Bold)
            // ActiveTournamentsContent returns content that is then drawn with the shared padding.
            ActiveTournamentsContent(state, navController)(padding)
        }
        if (state.value.happeningNowTournaments.isNotEmpty()) {
            renderSection(padding, "Happening Now", labelType = LabelType.HEADER, labelFontWeight = FontWeight.Bold)
            // There is one bar per tournament, and a null name shows an empty title. Tapping a
            // tournament with id 7 navigates to "tournament_details/7".
            state.value.happeningNowTournaments.forEach { tournament ->
                AppBar(modifier = padding, title = tournament.name ?: "", onValueChange = {
                    navController.navigate("tournament_details/${tournament.id}")
                })
            }
        }
    }
}
