/*
 * Builds the app's root screen: it obtains five view models, collects their state flows, and feeds
 * that state into a Scaffold whose top bar, bottom bar and snackbar host surround the navigation
 * content. The current route, read from the nav controller's back stack, decides which chrome
 * appears and whether the top bar reacts to scrolling. Side effects run in LaunchedEffect blocks
 * keyed on permissions, route, controller and user id, so each one reruns only when its key
 * changes. The start destination is chosen from the two nullable launch arguments.
 */
package app.courses

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.actions.UserAction3
import app.telvono.viewmodels.AppViewModel
import app.telvono.viewmodels.CoursesViewModel
import app.telvono.viewmodels.HomeViewModel
import app.telvono.viewmodels.ProfileViewModel
import app.telvono.viewmodels.Telemetry
import app.telvono.viewmodels.TournamentViewModel
import app.ui.textfield.NavigationHost
import app.ui.textfield.ProfileScreen
import app.ui.textfield.orientedLayout
import com.google.firebase.analytics.FirebaseAnalytics

// ─────────────────────────────────────────────────────────────────────────────
// MainRouter
// Root composable wiring up navigation, module screens, and top/bottom chrome.
// ─────────────────────────────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainRouter(
    hasGivenPermissions: String?,
    userToken: String?,
    getLocation: (() -> Unit),
    requestNotificationAccess: () -> Unit,
    setFirebaseToken: (String?, String?) -> Unit = NoOpNavigationListener
) {
    val context = LocalContext.current
    val navController = rememberNavController()
    val courseModuleReextender: AppViewModel = viewModel()
    val errorDunce: ProfileViewModel = viewModel()
    val coursesViewModel: CoursesViewModel = viewModel()
    val tournamentViewModel: TournamentViewModel = viewModel()
    val homeViewModel: HomeViewModel = viewModel()
    // profileState is kept as a State object because RootNavHostContent receives it whole as
    // notificationsState, while state below unwraps its current value.
    val profileState = errorDunce.state.collectAsState()
    val state by profileState
    val appState by courseModuleReextender.appState.collectAsState()
    // Kept as a State rather than delegated, since it is passed whole as confirmState.
    val homeStateHolder = homeViewModel.homeStateFlow.collectAsState()

    val backStackEntry by navController.currentBackStackEntryAsState()
    // Until the back stack has an entry, backStackEntry is null and the route falls back to
    // "home", so the auth checks below treat the first frame as a non-auth route.
    val currentRoute = backStackEntry?.destination?.route ?: "home"
    // Both launch arguments must be non-null to start at "main"; for example, a permissions value
    // with a null userToken still starts at "auth".
    val startDestination = if (hasGivenPermissions != null && userToken != null) {
        "main"
    } else {
        "auth"
    }

    // The same behavior is shared by the top bar and the nested-scroll modifier, so both work from
    // one scroll offset.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // Keyed on hasGivenPermissions, so authentication runs again whenever that value changes and
    // is skipped while it is null.
    LaunchedEffect(hasGivenPermissions) {
        if (hasGivenPermissions != null) {
            // The callback gets the authenticated user, records its id and userClass in analytics,
            // then sends a SetFirebaseToken event for that same user.
            errorDunce.handleEvent(UserAction3.AuthUser { user ->
                val analytics = FirebaseAnalytics.getInstance(context)
                analytics.setUserId(user.id)
                analytics.setUserProperty("user_class", user.userClass)
                errorDunce.handleEvent(UserAction3.SetFirebaseToken(context, user))
            })
        }
    }
    // Reports each change of route once, including the "home" fallback.
    LaunchedEffect(currentRoute) { Telemetry.trackRoute(currentRoute) }
    // Added once per controller, not on every recomposition.
    LaunchedEffect(navController) { navController.addOnDestinationChangedListener(NavigationLogger) }
    // Keyed on the current user's id, so a token event is sent whenever the id becomes non-null or
    // changes; a null id sends nothing.
    LaunchedEffect(state.currentUser.id) {
        if (state.currentUser.id != null) {
            errorDunce.handleEvent(UserAction3.SetFirebaseToken(context, state.currentUser))
        }
    }
    // Routes containing "auth" or starting with "edit_profile_image" get a plain Modifier, so
    // scrolling there never moves the top bar; for example, "auth/login" matches contains("auth").
    val nestedScrollModifier = if (currentRoute.contains("auth") || currentRoute.startsWith("edit_profile_image")) {
        Modifier
    } else {
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    }

    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .then(nestedScrollModifier),
        topBar = {
            ProfileScreen(
                navController,
                state,
                HomeRedirectAction(navController, currentRoute),
                scrollBehavior
            )
        },
        bottomBar = {
            if (!currentRoute.contains("auth")) {
                // On non-auth routes, orientedLayout is stacked above the bottom navigation in
                // this Column.
                Column {
                    orientedLayout()
                    NavigationHost.BottomNavigation(backStackEntry, navController, courseModuleReextender)
                }
            }
        },
        snackbarHost = {
            SnackbarHost(appState.snackBarHostState)
        }
    ) { innerPadding ->
        Surface(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // RootNavHostContent returns a value that is invoked at once with (). Parameter names
            // differ from the values passed: coursesViewModel goes in as tournamentViewModel, and
            // tournamentViewModel goes in as playViewModel. Match arguments by value when editing
            // this call.
            RootNavHostContent(
                navController = navController,
                startDestination = startDestination,
                setAuth = setFirebaseToken,
                viewModel = homeViewModel,
                onDismiss = getLocation,
                onComplete = requestNotificationAccess,
                selectedTab = appState.selectedTab,
                playViewModel = tournamentViewModel,
                tournamentViewModel = coursesViewModel,
                notificationsState = profileState,
                confirmState = homeStateHolder
            )()
        }
    }
}
