/*
 * Loads a tournament's sponsors on request and exposes one combined TournamentSponsorState.
 * handleEvent fetches sponsors for a tournament ID and hands the result either to SponsorSelector,
 * with the wanted sponsor ID, or to SponsorListUpdater; both are given this view model.
 * CombinedSponsorsFlow joins four state flows into one state, and stateIn shares it in
 * viewModelScope.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.TournamentSponsorAction
import app.golf.state.TournamentSponsorState
import com.example.data.models.tms.TournamentSponsor
import com.example.telvono.api.requests.getRemoteTournamentSponsors
import com.example.telvono.api.requests.getV1API
import com.example.telvono.models.Tournament
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.stateIn

class TournamentSponsorsViewModel: ViewModel() {

    private val sponsorState = MutableStateFlow(TournamentSponsorState())
    private val tournament = MutableStateFlow(Tournament())
    val sponsors = MutableStateFlow(listOf<TournamentSponsor>())
    val selectedSponsor = MutableStateFlow(TournamentSponsor())

    /**
     * CombinedSponsorsFlow destructures this list by position, so it must stay in the order
     * sponsorState, tournament, sponsors, selectedSponsor. Collection stops five seconds after the
     * last subscriber leaves, and readers start from a default TournamentSponsorState until the
     * first combination arrives.
     */
    val state = CombinedSponsorsFlow(listOf(sponsorState, tournament, sponsors, selectedSponsor))
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = TournamentSponsorState()
        )

    fun handleEvent(event: TournamentSponsorAction) {
        when(event) {
            is TournamentSponsorAction.GetTournamentSponsor -> {
                getRemoteTournamentSponsors(
                    api = getV1API(),
                    tournamentID = event.tournamentID,
                    onResult = SponsorSelector(this, event.sponsorID)
                )
            }
            is TournamentSponsorAction.GetTournamentSponsors -> {
                getRemoteTournamentSponsors(
                    api = getV1API(),
                    tournamentID = event.tournamentID,
                    onResult = SponsorListUpdater(this)
                )
            }
        }
    }

    class CombinedSponsorsFlow(
        private val flows: List<Flow<Any>>
    ): Flow<TournamentSponsorState> {
        override suspend fun collect(collector: FlowCollector<TournamentSponsorState>) {
            // Every input is a StateFlow, so combineTransform builds a state at once and again
            // whenever any input changes; the casts throw ClassCastException if an entry of
            // another type lands at that position.
            combineTransform(flows) {
                    (sponsorStateMapper,
                        tournamentMapper,
                        sponsorsMapper,
                        selectedSponsorMapper) ->
                    this.emit(
                        TournamentSponsorState(
                            tournamentMapper as Tournament,
                            sponsorsMapper as List<TournamentSponsor>,
                            selectedSponsorMapper as TournamentSponsor
                        )
                    )
            }.collect(collector)
        }
    }
}
