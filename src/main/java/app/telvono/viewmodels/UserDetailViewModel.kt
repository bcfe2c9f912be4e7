/*
 * Holds profile-screen state for a viewed user: it loads that user and their rounds from the
 * remote API and keeps the chosen advanced-statistics time range. Three private state flows
 * (viewed user, rounds, filter) feed profileState, which merges them with a derived
 * advanced-results flow into one ProfileState. handleEvent dispatches UserAction2 events to
 * request functions on the shared v1API client; adding or removing a friend also reloads the
 * signed-in user's friends into UserStore before signalling success.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.UserAction2
import app.golf.state.ProfileState
import com.example.data.models.RoundSummary
import com.example.data.models.advancedscoring.AdvancedScoringResults
import app.store.UserStore
import com.example.telvono.api.TelvoNoAPI
import com.example.telvono.api.requests.acceptRemoteFriend
import com.example.telvono.api.requests.getFriends
import com.example.telvono.api.requests.getRemoteKotlinUser
import com.example.telvono.api.requests.getRemoteUserRounds
import com.example.telvono.api.requests.markNotification
import com.example.telvono.api.requests.rejectRemoteFriend
import com.example.telvono.api.requests.removeRemoteFriend
import com.example.telvono.api.requests.requestRemoteFriend
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.AbbreviatedUser
import com.example.telvono.models.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class UserDetailViewModel : ViewModel() {

    /**
     * Selected time range for advanced statistics; starts at ALL_TIME and is changed only by the
     * SetAdvancedStatsFilter event.
     */
    private val advancedFilter = MutableStateFlow(LeaderboardTimeRange.ALL_TIME)

    /**
     * The user being viewed, separate from the signed-in user in UserStore; stays an empty User
     * until loadRemoteUser gets a non-null result.
     */
    private val currentUser = MutableStateFlow(User())

    /**
     * Rounds for the viewed user, written by both loadRemoteUser and GetUserRounds, so whichever
     * response arrives last is kept.
     */
    private val roundSummaries = MutableStateFlow(listOf<RoundSummary>())

    /**
     * Reloads the signed-in user's friends into UserStore. If that user has no id, nothing is
     * requested and onComplete is never called.
     */
    internal fun fetchFriends(onComplete: () -> Unit) {
        if (UserStore.currentUser.value.id != null) {
            getFriends(v1API, UserStore.currentUser.value.id!!, 1_000, 1) { response ->
                UserStore.friends.value = when (response) {
                    // A null response clears the list instead of keeping the old friends.
                    null -> listOf()
                    else -> response
                }
                onComplete()
            }
        }
    }

    /**
     * A null user leaves all state untouched; otherwise the user is published first and their
     * rounds are requested next.
     */
    fun loadRemoteUser(api: TelvoNoAPI, userID: String) {
        getRemoteKotlinUser(api, userID) { user ->
            if (user == null) return@getRemoteKotlinUser
            currentUser.value = user
            val username = user.username
            // Rounds are fetched by username, so a user without one keeps whatever rounds were
            // loaded before.
            if (username != null)
            getRemoteUserRounds(api, username) { roundSummaries ->
                this.roundSummaries.value = roundSummaries
            }
        }
    }

    /**
     * The six flows must stay in this order because the lambda below reads them by index and
     * casts: 0 base state, 1 user, 2 rounds, 3 friends, 4 filtered results, 5 filter. The base
     * state and empty friends list are constant flows created here. Upstream stays active 5000 ms
     * after the last subscriber leaves.
     */
    val profileState = combine(
            MutableStateFlow(ProfileState()),
            currentUser,
            roundSummaries,
            MutableStateFlow(listOf<AbbreviatedUser>()),
        advancedFilter.combine(currentUser) { filter: LeaderboardTimeRange, currentUser: User ->
            // Results matching the selected filter; a user without statistics gets empty results
            val statistics = currentUser.advancedStatistics.statistics ?: return@combine AdvancedScoringResults()
            // The first entry whose filter equals the range's key is returned; later entries with
            // the same key are ignored.
            for(i in statistics.indices) {
                val results = statistics[i]
                if (results.filter == filter.key) {
                    return@combine results
                }
            }

            // No match yields empty results.
            return@combine AdvancedScoringResults()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), AdvancedScoringResults()),
        advancedFilter
    ) { values ->
        (values[0] as ProfileState).copy(
                currentUser = values[1] as User,
                scorecards = values[2] as List<RoundSummary>,
                friends = values[3] as List<AbbreviatedUser>,
                filteredAdvancedScoringResults = values[4] as AdvancedScoringResults,
                advancedStatsFilter = values[5] as LeaderboardTimeRange
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), ProfileState())


    /**
     * Dispatches one UserAction2 by subtype through the shared v1API client; subtypes not listed
     * here have no effect.
     */
    fun handleEvent(event: UserAction2) {
        if (event is UserAction2.GetUser) {
            loadRemoteUser(v1API, event.userID)
        } else if (event is UserAction2.GetUserRounds) {
            getRemoteUserRounds(v1API, event.userName) { roundSummaries: List<RoundSummary> ->
                this.roundSummaries.value = roundSummaries
            }
        } else if (event is UserAction2.SetAdvancedStatsFilter) {
            // Changing the filter recomputes filteredAdvancedScoringResults in profileState
            // through the combine above.
            advancedFilter.value = event.filter
        } else if (event is UserAction2.AcceptFriend) {
            // Accepting, like declining below, signals success without reloading the friends list.
            acceptRemoteFriend(v1API, event.userName) { event.Success() }
        } else if (event is UserAction2.AddFriend) {
            // Success is signalled only after the friends reload, so it never fires when the
            // signed-in user has no id.
            requestRemoteFriend(v1API, event.userName) { fetchFriends { event.Success() } }
        } else if (event is UserAction2.DeclineFriend) {
            rejectRemoteFriend(v1API, event.userName) { event.Success() }
        } else if (event is UserAction2.RemoveFriend) {
            removeRemoteFriend(v1API, event.userName) { fetchFriends { event.Success() } }
        } else if (event is UserAction2.MarkFriendNotification) {
            markNotification(v1API, event.notificationID) {
                event.success()
            }
        }
    }
}
