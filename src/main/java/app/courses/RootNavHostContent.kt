/*
 * Composable entry point for the app's navigation. It hosts a NavHost on the given controller,
 * starting at startDestination, with host-wide default transitions, and fills the graph through
 * RootNavGraphBuilder. Every view model, callback and state holder it receives is passed down
 * unchanged to the graph builders.
 */
package app.courses

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.golf.state.HomeState
import app.golf.state.ProfileState
import app.telvono.viewmodels.CoursesViewModel
import app.telvono.viewmodels.HomeViewModel
import app.telvono.viewmodels.TournamentViewModel

class RootNavHostContent(
    private val navController: NavHostController,
    private val startDestination: String,
    private val setAuth: (String?, String?) -> Unit,
    private val viewModel: HomeViewModel,
    private val onDismiss: () -> Unit,
    private val onComplete: () -> Unit,
    private val selectedTab: Int,
    private val playViewModel: TournamentViewModel,
    private val tournamentViewModel: CoursesViewModel,
    private val notificationsState: ComposeStateHolder<ProfileState>,
    private val confirmState: ComposeStateHolder<HomeState>
) {
    @Composable
    operator fun invoke() {
        // startDestination has to be a direct child of this graph, which means "auth" or "main".
        // The four transition objects apply to any destination that sets no transitions of its
        // own.
        NavHost(navController = navController, startDestination = startDestination,
            enterTransition = NavHostRouteZero,
            exitTransition = NavHostRouteZeroAlt,
            popEnterTransition = NavHostRouteOne,
            popExitTransition = NavHostRouteOneAlt,
            builder = RootNavGraphBuilder(
                navController,
                setAuth,
                viewModel,
                onDismiss,
                onComplete,
                selectedTab,
                playViewModel,
                tournamentViewModel,
                notificationsState,
                confirmState
            ))
    }
}
