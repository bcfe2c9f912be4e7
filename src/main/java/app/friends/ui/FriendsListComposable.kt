package app.friends.ui

import V.k1_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.golf.state.FriendSearchState
import app.telvono.viewmodels.FriendsViewModel
import com.example.telvono.api.requests.PendingRequest
import l0.s_2

/**
 * The navigation callback forwards any route string unchanged to the controller, so the content
 * decides every destination.
 */
internal class FriendsListComposable(
    private val pendingRequests: List<PendingRequest>,
    private val viewModel: FriendsViewModel,
    private val enabled: Boolean,
    private val colors: s_2,
    private val label: String,
    private val uiStateHolder: k1_2<FriendSearchState>,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke() {
        // Any non-empty pending list counts as active; the number of requests is not passed on.
        val hasActiveRequest = pendingRequests.isNotEmpty()
        FriendSearchContent(
            hasPendingRequests = hasActiveRequest,
            uiState = uiStateHolder.value,
            onEvent = viewModel::onEvent,
            onNavigate = { route: String -> navController.navigate(route) },
            enabled = enabled,
            colors = colors,
            label = label,
        )
    }
}
