/*
 * Keeps the scorecard screen's state and turns ScorecardAction events into remote calls. Fetched
 * scorecards and edited GHIN info go into two private flows, which are combined with
 * UserStore.currentUser into uiState. GHIN posting and notification marking report back through
 * callbacks carried on the event.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.ScorecardAction2 as ScorecardAction
import app.golf.state.ScorecardState
import app.store.UserStore
import com.example.data.models.Scorecard
import com.example.telvono.api.requests.getRemoteScorecard
import com.example.telvono.api.requests.markNotification
import com.example.telvono.api.requests.postToGHIN
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.GHINInfo
import com.example.telvono.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScorecardViewModel : ViewModel() {
    /**
     * Holds an empty Scorecard until a GetScorecard callback replaces it, and each replacement
     * reaches uiState.
     */
    private val scorecardFlow = MutableStateFlow(Scorecard())
    /**
     * Written only by UpdateGHINInfo; PostToGhin sends the info carried on its event, not this
     * value.
     */
    private val ghinInfoFlow = MutableStateFlow(GHINInfo())

    /** The fetched scorecard, as ScorecardUpdater3 publishes to it. */
    val scorecard: MutableStateFlow<Scorecard> get() = scorecardFlow

    /**
     * The transform reads values by array position, so the casts hold only while the order stays
     * state, scorecard, user, GHIN info.
     */
    val uiState: StateFlow<ScorecardState> =
        combine(
            flows = *arrayOf(
                MutableStateFlow(ScorecardState()),
                scorecardFlow,
                UserStore.currentUser,
                ghinInfoFlow
            ),
            transform = { array ->
                val state = array[0] as ScorecardState
                val scorecard: Scorecard = array[1] as Scorecard
                val user: User = array[2] as User
                val ghinInfo: GHINInfo = array[3] as GHINInfo
                // Only the live scorecard is carried over from the previous state
                ScorecardState(
                    scorecard,
                    state.liveScorecard,
                    user,
                    ghinInfo
                )
            }
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = ScorecardState()
        )

    fun handleEvent(event: ScorecardAction) {
        when (event) {
            is ScorecardAction.GetScorecard -> {
                getRemoteScorecard(
                    api = v1API,
                    scorecardID = event.scorecardID,
                    callback = { scorecard ->
                        scorecardFlow.update { scorecard }
                    },
                )
            }
            is ScorecardAction.PostToGhin -> {
                postToGHIN(
                    api = v1API,
                    ghinInfo = event.ghinInfo,
                    success = {},
                    failure = {
                        CoroutineScope(Dispatchers.Main).launch {
                            UserStore.snackbarHostState.value.showSnackbar("Could not post to GHIN.")
                        }
                    },
                    complete = {
                        event.success()
                    }
                )
            }
            is ScorecardAction.UpdateGHINInfo -> {
                ghinInfoFlow.update { event.ghinInfo }
            }
            is ScorecardAction.MarkNotificationRead -> {
                markNotification(
                    api = v1API,
                    notificationID = event.notificationID,
                    response = event.success
                )
            }
        }
    }
}
