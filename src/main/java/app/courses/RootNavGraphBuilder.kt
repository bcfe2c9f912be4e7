/*
 * Builds the top level of the navigation graph from two nested graphs: the auth graph and the main
 * graph. It passes every constructor argument unchanged to MainNavGraphBuilder, gives AuthNavGraph
 * only the controller and setAuth, and keeps no state of its own.
 */
package app.courses

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import app.golf.state.HomeState
import app.golf.state.ProfileState
import app.telvono.viewmodels.CoursesViewModel
import app.telvono.viewmodels.HomeViewModel
import app.telvono.viewmodels.TournamentViewModel
import app.navigation2.AuthNavGraph
import app.ui.textfield.Screen

class RootNavGraphBuilder(private val navController: NavHostController, private val setAuth: (String?, String?) -> Unit, private val viewModel: HomeViewModel, private val onDismiss: () -> Unit, private val onComplete: () -> Unit, private val selectedTab: Int, private val playViewModel: TournamentViewModel, private val tournamentViewModel: CoursesViewModel, private val notificationsState: ComposeStateHolder<ProfileState>, private val confirmState: ComposeStateHolder<HomeState>) : (NavGraphBuilder) -> Unit {
    override fun invoke(scope: NavGraphBuilder) {
        scope.navigation("auth/home", "auth", builder = AuthNavGraph(navController, setAuth))
        // The main graph's start destination is the Home screen route, so navigating to "main"
        // opens the Home tab.
        scope.navigation(Screen.Home.route, "main", builder = MainNavGraphBuilder(navController, setAuth, viewModel, onDismiss, onComplete, selectedTab, playViewModel, tournamentViewModel, notificationsState, confirmState))
    }
}
