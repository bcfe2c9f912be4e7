/*
 * Holds the friends screen state as four public MutableStateFlows (query, friends, search results
 * and a no-results flag), which are merged into one FriendState for the UI to collect. User
 * actions enter through onEvent. Search and friend-list requests go to the v1 API, and their
 * callbacks write results back into these flows, which makes state emit again.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.UserAction
import app.golf.state.FriendState
import com.example.telvono.api.requests.getFriends
import com.example.telvono.api.requests.v1API
import com.example.telvono.api.requests.searchRemoteUsers
import com.example.telvono.models.AbbreviatedUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FriendsViewModel : ViewModel() {


    private val friendState = MutableStateFlow(FriendState())

    val searchQuery = MutableStateFlow("")
    val friends = MutableStateFlow(listOf<AbbreviatedUser>())
    val searchResults = MutableStateFlow(listOf<AbbreviatedUser>())
    val noResults = MutableStateFlow(false)

    /**
     * Rebuilds FriendState whenever any input flow emits. Upstream collection stops 500 ms after
     * the last subscriber leaves, and subscribers see an empty FriendState until the first
     * combined value arrives.
     */
    val state = combine(
        friendState,
        searchQuery,
        friends,
        searchResults,
        noResults
    ) { friendState, query, friends, searchResults, noSearchResults ->

        FriendState(
            query,
            friends,
            searchResults,
            noSearchResults
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(500),
        FriendState()
    )

    fun onEvent(event: UserAction) {
        // Actions other than the three handled here fall through to the empty else branch and
        // change nothing.
        when (event) {
            is UserAction.SetUserSearch -> {
                // Only records the typed text; no request is made until a SearchUsers action
                // arrives.
                searchQuery.value = event.search
            }
            is UserAction.SearchUsers -> {
                // A blank search clears the results locally without a network call and resets
                // noResults to false, so an empty query is not reported as having no matches.
                if (event.search.isEmpty()) {
                    noResults.value = false
                    searchResults.value = emptyList()
                } else {
                    searchRemoteUsers(
                        v1API,
                        event.search,
                        FriendSearchResultsCallback(this)
                    )
                }

            }
            is UserAction.GetUserFriends -> {
                // The reply is handled by FriendsAndUserUpdater, which receives both this view
                // model and the requested user name.
                getFriends(
                    v1API,
                    event.userName,
                    999,
                    1,
                    FriendsAndUserUpdater(this, event.userName)
                )
            }
            else -> {}
        }

    }
}
