/*
 * Gathers pending requests, the view model, a focus requester, a name and the search state, then
 * emits FriendSearchContent from its composable invoke using the state's current value.
 */
package app.friends.ui

import androidx.compose.runtime.State as k1_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.golf.state.FriendState as FriendSearchState
import app.telvono.viewmodels.FriendsViewModel
import com.example.telvono.api.requests.PendingRequest
import androidx.compose.ui.focus.FocusRequester as s_2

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
        // Any pending request marks the content as loading; an empty list does not.
        val hasActiveRequest = pendingRequests.isNotEmpty()
        // onShare passes each route string straight to navController.navigate.
        FriendSearchContent(
            isLoading = hasActiveRequest,
            friendState = uiStateHolder.value,
            onEvent = viewModel::onEvent,
            onShare = { route: String -> navController.navigate(route) },
            isCurrentUser = enabled,
            focusRequester = colors,
            firstName = label,
        )
    }
}
