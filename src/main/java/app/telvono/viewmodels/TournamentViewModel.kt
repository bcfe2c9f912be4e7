/*
 * Drives tournament search: handleEvent stores the query or starts a remote search for upcoming or
 * past tournaments around UserStore's location, with results passed to TournamentListUpdater or
 * TournamentListUpdater2. state combines nine flows, local ones and UserStore's, including a
 * happening-now filter of upcoming tournaments, into one TournamentState shared in viewModelScope.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.SearchAction
import app.golf.state.TournamentState
import app.store.UserStore
import com.example.telvono.api.requests.getV1API
import com.example.telvono.api.requests.searchRemoteTournaments
import com.example.telvono.models.Tournament
import com.example.telvono.models.User
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class TournamentViewModel: ViewModel() {

    /**
     * Public because SearchResultsHandler reads searchQuery and sets happeningNowOnly after each
     * search.
     */
    val searchQuery = MutableStateFlow("")
    val happeningNowOnly = MutableStateFlow(false)

    /**
     * Only its loading field reaches the combined state.
     */
    private val tournamentState = MutableStateFlow(TournamentState())
    private val loading = MutableStateFlow(false)

    /**
     * CombinedTournamentsFlow reads these by index, so reordering or inserting entries breaks its
     * casts; collection stops five seconds after the last subscriber leaves.
     */
    val state = CombinedTournamentsFlow(
        listOf(
            tournamentState, UserStore.upcomingTournaments,
            UserStore.pastTournaments, UserStore.location,
            searchQuery, UserStore.currentUser, HappeningNowTournamentsFlow(UserStore.upcomingTournaments),
            happeningNowOnly, loading
        )
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = TournamentState()
    )

    fun handleEvent(event: SearchAction) {
        // A query change only updates the flow. It does not trigger a search, so
        // SearchTournaments must follow.
        if (event is SearchAction.SetSearch) {
            searchQuery.update { event.search }
        } else if (event is SearchAction.SearchTournaments) {
            val location = UserStore.location
            // Both coordinates are narrowed to Float; only exactly (0, 0) counts as unknown, so a
            // location at (0, 12.5) still searches.
            val latitude = location.value.latitude.toFloat()
            val longitude = location.value.longitude.toFloat()
            // Skip the search until a location is known
            if (latitude != 0f || longitude != 0f) {
                // The fifth argument is false for this search and true for past ones, and results
                // go to TournamentListUpdater.
                searchRemoteTournaments(getV1API(), latitude, longitude, searchQuery.value, false,
                    TournamentListUpdater)
            }
        } else if (event is SearchAction.SearchPastTournaments) {
            val location = UserStore.location
            val latitude: Float
            val longitude: Float
            // A null location falls back to (0, 0), which the check below then skips.
            if (location.value != null) {
                latitude = location.value.latitude.toFloat()
                longitude = location.value.longitude.toFloat()
            } else {
                latitude = 0f
                longitude = 0f
            }
            if (latitude != 0f || longitude != 0f) {
                // Results reach UserStore.pastTournaments through TournamentListUpdater2.
                searchRemoteTournaments(getV1API(), latitude, longitude, searchQuery.value, true,
                    TournamentListUpdater2)
            }
        }
    }

    class HappeningNowTournamentsFlow(
        private val upstream: Flow<List<Tournament>>
    ): Flow<List<Tournament>> {
        override suspend fun collect(collector: FlowCollector<List<Tournament>>) {
            // Re-emits each upstream list filtered to tournaments marked happeningNow; a list with
            // none of them emits an empty list rather than nothing. Each collect starts its own
            // upstream collection.
            upstream.collect { tournaments ->
                collector.emit(
                    tournaments.filter { it.happeningNow }
                )
            }
        }
    }

    class CombinedTournamentsFlow(
        private val flows: List<Flow<Any>>
    ): Flow<TournamentState> {
        override suspend fun collect(collector: FlowCollector<TournamentState>) {
            // Indices match the list given to state; for example, typing a query changes index 4
            // and yields a new TournamentState with that text.
            combineTransform(flows) { values ->
                val tournamentState = values[0]
                val upcoming = values[1]
                val past = values[2]
                val location = values[3]
                val query = values[4]
                val currentUser = values[5]
                val happeningNow = values[6]
                val happeningNowOnly = values[7]
                // useSearchResults mirrors happeningNowOnly, and loading comes from the
                // tournamentState entry.
                this.emit(
                    TournamentState(
                        tournamentSearch = query as String,
                        useSearchResults = happeningNowOnly as Boolean,
                        upcomingTournamentList = upcoming as List<Tournament>,
                        pastTournamentList = past as List<Tournament>,
                        currentLocation = location as LatLng,
                        currentUser = currentUser as User,
                        happeningNowTournaments = happeningNow as List<Tournament>,
                        loading = (tournamentState as TournamentState).loading
                    )
                )
            }.collect(collector)
        }
    }
}
