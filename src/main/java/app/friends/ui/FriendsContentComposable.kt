/*
 * Holds the inputs for a friend search bar and emits FriendSearchBar from its composable invoke,
 * passing the current search state value, the view model and a focus requester.
 */
package app.friends.ui

import androidx.compose.runtime.State as k1_2
import androidx.compose.runtime.Composable
import app.golf.state.FriendState as FriendSearchState
import app.telvono.viewmodels.FriendsViewModel
import androidx.compose.ui.focus.FocusRequester as s_2

internal class FriendsContentComposable(
    private val showContent: Boolean,
    private val viewModel: FriendsViewModel,
    private val listState: s_2,
    private val uiState: k1_2<FriendSearchState>,
) {
    @Composable
    operator fun invoke() {
        // When showContent is false nothing is emitted.
        if (showContent) {
            FriendSearchBar(
                friendState = uiState.value,
                friendsViewModel = viewModel,
                focusRequester = listState,
            )
        }
    }
}
