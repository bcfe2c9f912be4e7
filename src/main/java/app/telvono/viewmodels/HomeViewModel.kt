/*
 * Builds the home screen's single HomeState stream and runs the actions the home screen sends. A
 * private home state, several UserStore flows, a tournament flow cut down to happening-now
 * entries, and this class's two scorecard flows are combined into one HomeState stream. That
 * stream is shared in viewModelScope while it has collectors. handleEvent sends each
 * ScorecardAction to an API helper on v1API, with updater objects as callbacks; some callbacks are
 * given this view model. Location-based searches are skipped when the stored latitude and
 * longitude both convert to 0f.
 */
package app.telvono.viewmodels

import app.actions.ScorecardAction
import app.golf.state.HomeState
import app.store.UserStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.data.models.Course
import com.example.data.models.RoundSummary
import com.example.data.models.Scorecard
import com.example.data.models.UserNotifications
import com.example.telvono.api.requests.*
import com.example.telvono.api.responses.ScorecardListResponse
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.*

class HomeViewModel : ViewModel() {
    // Public and writable, and fed into the combined array at index 7, so any write here produces
    // a new HomeState.
    val liveScorecardState = MutableStateFlow(LiveScorecard())
    // Fed into the combined array at index 8; a new value here also produces a fresh HomeState.
    val scorecardState = MutableStateFlow(Scorecard())
    // Private flow that sits at index 0 of the combined array.
    private val homeState = MutableStateFlow(HomeState())


    /**
     * Home state flow. Combines various store data sources and maps to HomeState.
     */
    val homeStateFlow = HomeStateFlow(
        arrayOf(
            homeState,
            UserStore.currentUser,
            UserStore.roundSummaries,
            UserStore.courses,
            HappeningNowTournamentFlow(UserStore.upcomingTournaments),
            UserStore.scorecardListResponse,
            UserStore.notifications,
            liveScorecardState,
            scorecardState,
            UserStore.location,
        )
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = HomeState()
    )

    // Flow that rebuilds HomeState from an ordered array of flows; the combiner reads values by
    // position, so the array order above must match its indices.
    class HomeStateFlow(private val flows: Array<Flow<Any?>>) : Flow<HomeState> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<HomeState>) {
            // combine emits only after every flow has emitted once. The StateFlows emit their
            // current value at once, but the happening-now flow waits for its source's first list.
            combine(
                *flows,
            ) { homeStateCombiner(it) }.collect(collector)
        }

        // Every cast is unchecked against the array order, so a flow emitting another type throws
        // ClassCastException here.
        private fun homeStateCombiner(values: Array<Any?>): HomeState {
            val user = values[1] as User
            val roundSummaries = values[2] as List<RoundSummary>
            val courses = values[3] as List<Course>
            val tournaments = values[4] as List<Tournament>
            // Location comes from the last slot, index 9, and is read out of order; HomeState
            // takes its arguments in a different order from the array.
            val location = values[9] as LatLng
            val scorecardListResponse = values[5] as ScorecardListResponse
            val notifications = values[6] as UserNotifications
            val liveScorecardState = values[7] as LiveScorecard
            val scorecard = values[8] as Scorecard
            return HomeState(
                user,
                roundSummaries,
                tournaments,
                location,
                courses,
                scorecardListResponse,
                notifications,
                liveScorecardState,
                scorecard
            )
        }
    }

    // Wraps a tournament flow so that each list it emits reaches collectors with only
    // happening-now entries.
    class HappeningNowTournamentFlow(private val source: Flow<List<Tournament>>) :
        Flow<List<Tournament?>> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<List<Tournament?>>) =
            source.collect(HappeningNowFilter(collector))
    }

    // Collector that sits between the source and the real collector and filters each list before
    // passing it on.
    private class HappeningNowFilter(private val collector: FlowCollector<List<Tournament?>>) :
        FlowCollector<List<Tournament>> {
        override suspend fun emit(value: List<Tournament>) {
            // An empty list, or one with no happening-now entries, is still emitted, as an empty
            // list.
            collector.emit(value.filter { it.happeningNow })
        }
    }

    /**
     * Search for courses near the stored location.
     */
    private fun searchNearbyCourses() {
        // Reads the current stored location value once; it does not subscribe to later changes.
        val latLng = UserStore.location.value
        when {
            // A search runs unless both coordinates are 0f: (0.0, 12.5) still searches, and only
            // (0.0, 0.0) returns early.
            latLng.latitude.toFloat() == 0f && latLng.longitude.toFloat() == 0f -> return
            else -> {
                searchRemoteCourses(
                    api = v1API,
                    term = "",
                    lat = latLng.latitude.toFloat(),
                    lng = latLng.longitude.toFloat(),
                    CoursesUpdater
                )
            }
        }
    }

    /**
     * Handle events from [ScorecardAction].
     */
    fun handleEvent(event: ScorecardAction) {
        // Each branch only starts requests; results arrive later through the callbacks passed in.
        when (event) {
            ScorecardAction.RefreshScorecard -> {
                // Notifications are requested on every refresh, whether or not a location or user
                // is known.
                getNotifications(v1API, UserNotificationsUpdater)
                val latLng = UserStore.location.value
                // Same test as in searchNearbyCourses, written the other way round: tournaments
                // are searched unless both coordinates are 0f.
                if (latLng.latitude.toFloat() != 0f || latLng.longitude.toFloat() != 0f) {
                    searchRemoteTournaments(
                        api = v1API,
                        lat = latLng.latitude.toFloat(),
                        lng = latLng.longitude.toFloat(),
                        term = "",
                        active = false,
                        callback = TournamentListUpdater
                    )
                }
                // Update nearby courses
                searchNearbyCourses()
                // Without a user id, the rounds and live-round searches are both skipped; when an
                // id exists, both use it.
                UserStore.currentUser.value.id?.let {
                    getRemoteUserRounds(
                        api = v1API,
                        userID = it,
                        callback = RoundSummariesUpdater(it)
                    )
                    searchLiveRounds(v1API, it, ScorecardListUpdater)
                }
            }
            is ScorecardAction.ConfirmScorecard -> {
                // The request is sent with an empty JsonObject as the round, and the event's
                // submitAction is passed on as the response handler.
                confirmScorecard(
                    api = v1API,
                    answer = event.competitionID,
                    round = JsonObject(),
                    response = event.submitAction
                )
            }
            is ScorecardAction.DisputeScorecard -> {
                // Also sends an empty JsonObject as the round, with the scorecard id passed as
                // courseKey.
                disputeScorecard(
                    api = v1API,
                    courseKey = event.scorecardID,
                    round = JsonObject(),
                    response = event.response,
                )
            }
            // Reload only repeats the nearby course search, without notifications, tournaments or
            // rounds.
            ScorecardAction.ReloadScorecards -> searchNearbyCourses()
            is ScorecardAction.LeaveScorecard -> {
                // Leaving needs a user id and does nothing without one; the remover is given the
                // same scorecard id.
                UserStore.currentUser.value.id?.let {
                    leaveScorecard(
                        v1API = v1API,
                        scorecardID = event.scorecardID,
                        userID = it,
                        callback = PlayerScorecardRemover(event.scorecardID)
                    )
                }
            }
            // Clearing only requests notifications again.
            ScorecardAction.ClearScorecard -> {
                getNotifications(v1API, UserNotificationsUpdater)
            }
            is ScorecardAction.GetLiveScorecard -> {
                // The callback gets this view model, so the result can be handed back here.
                getRemoteLiveScorecard(
                    api = v1API,
                    liveScorecardID = event.liveScorecardID,
                    callback = LiveScorecardUpdater2(this)
                )
            }
            is ScorecardAction.ConfirmLiveScorecard -> {
                // The success callback is a no-op here; the event's submitAction is passed as the
                // response.
                playerLiveScorecardConfirmation(
                    api = v1API,
                    liveScorecardID = event.liveScorecardID,
                    playerKey = event.userIDString,
                    confirmation = event.update,
                    callback = { },
                    response = event.submitAction
                )
            }
            is ScorecardAction.GetCurrentScorecard -> {
                // The competition id from the event is used as the scorecard id.
                getRemoteScorecard(
                    api = v1API,
                    scorecardID = event.competitionID,
                    callback = ScorecardUpdater(this)
                )
            }
            is ScorecardAction.MarkNotification -> {
                // The event's own response handler receives the result.
                markNotification(
                    api = v1API,
                    notificationID = event.notificationID,
                    response = event.response,
                )
            }
        }
    }
}
