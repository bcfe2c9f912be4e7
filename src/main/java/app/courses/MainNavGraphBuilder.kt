/*
 * Builds the main section of the navigation graph by registering five nested graphs and then seven
 * composable destinations. The four tab screens set explicit enter, exit, pop-enter and pop-exit
 * transitions taken from function objects, while the last three destinations set none. Every
 * destination body builds a content object from the constructor arguments and invokes it with the
 * AnimatedContentScope receiver and the NavBackStackEntry. The builder keeps no state of its own
 * and only forwards the view models, callbacks and state holders it was given.
 */
package app.courses

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import app.golf.state.HomeState
import app.golf.state.ProfileState
import app.telvono.viewmodels.CoursesViewModel
import app.telvono.viewmodels.HomeViewModel
import app.telvono.viewmodels.TournamentViewModel
import app.navigation2.CourseNavGraph
import app.navigation2.MainNavGraph
import app.navigation2.ScorecardNavGraph
import app.navigation2.TournamentNavGraph
import app.navigation2.UserNavGraph
import app.ui.textfield.Screen

class MainNavGraphBuilder(private val navController: NavHostController, private val setAuth: (String?, String?) -> Unit, private val viewModel: HomeViewModel, private val onDismiss: () -> Unit, private val onComplete: () -> Unit, private val selectedTab: Int, private val playViewModel: TournamentViewModel, private val tournamentViewModel: CoursesViewModel, private val notificationsState: ComposeStateHolder<ProfileState>, private val confirmState: ComposeStateHolder<HomeState>) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        // The positional arguments are the start destination, then the graph route, so navigating
        // to "profile" lands on "overview".
        scope.navigation("overview", "profile", builder = MainNavGraph(navController, setAuth))
        // tournamentID is a path argument, so a concrete route fills it, for example
        // tournament_details/42.
        scope.navigation("details", "tournament_details/{tournamentID}", builder = TournamentNavGraph(navController))
        // CourseDetailsNavigator builds its path from the same course_details/ prefix plus a
        // course id, so it targets this graph.
        scope.navigation("course_overview", "course_details/{courseID}", builder = CourseNavGraph(navController))
        // scorecardID is a path argument, and userID is a query argument of this nested graph's
        // route.
        scope.navigation("scorecard/details", "scorecard/{scorecardID}?userID={userID}", builder = ScorecardNavGraph(navController))
        scope.navigation("user_profile", "user_details/{userID}", builder = UserNavGraph(navController))
        // Both exit objects used here, SlideExitTransition and SlideEnterTransition2, return the
        // same 700 ms fade-out despite their names.
        scope.composable(
            route = Screen.Home.route,
            enterTransition = FadeEnterTransitionFourth,
            exitTransition = SlideExitTransition,
            popEnterTransition = FadeEnterTransition2,
            popExitTransition = SlideEnterTransition2
        ) {
            // A new content object is built each time this destination composes and is called with
            // the scope (this) and the back stack entry (it).
            HomePageRouteContent(viewModel, navController, onDismiss, onComplete, selectedTab)(this, it)
        }
        // FadeEnterTransition2 serves both enter and pop-enter here, so arriving forwards or by a
        // back press looks the same.
        scope.composable(
            route = Screen.Tournaments.route,
            popEnterTransition = FadeEnterTransition2,
            exitTransition = SlideEnterTransition2,
            enterTransition = FadeEnterTransition2,
            popExitTransition = SlideExitTransition
        ) {
            TournamentsScreenContent(playViewModel, navController)(this, it)
        }
        // The Play route shows the friends content, fed by the CoursesViewModel held as
        // tournamentViewModel.
        scope.composable(
            route = Screen.Play.route,
            enterTransition = FadeEnterTransition,
            exitTransition = SlideExitTransition,
            popEnterTransition = FadeEnterTransitionAlt,
            popExitTransition = SlideEnterTransition2
        ) {
            FriendsScreenContent(tournamentViewModel)(this, it)
        }
        // The Courses route shares that same CoursesViewModel with the Play route and also
        // receives onDismiss.
        scope.composable(
            route = Screen.Courses.route,
            enterTransition = FadeEnterTransitionSecond,
            exitTransition = SlideExitTransition,
            popEnterTransition = FadeEnterTransitionThird,
            popExitTransition = SlideEnterTransition2
        ) {
            UserDetailsNavContent(tournamentViewModel, navController, onDismiss)(this, it)
        }
        // This destination and the two below set no transitions, so they fall back to the
        // NavHost-level transitions.
        scope.composable(route = "notifications") {
            NotificationsNavContent(navController, viewModel, notificationsState)(this, it)
        }
        // competitionID is a path argument, while liveScorecardID and notificationID are query
        // arguments. This destination receives the HomeState holder confirmState.
        scope.composable(route = "confirm/{competitionID}?liveScorecardID={liveScorecardID}&notificationID={notificationID}") {
            LiveScorecardDestination(confirmState, navController, viewModel)(this, it)
        }
        scope.composable(route = "submit_ghin/{competitionID}?notificationID={notificationID}") {
            CompetitionDestination(navController)(this, it)
        }
    }
}
