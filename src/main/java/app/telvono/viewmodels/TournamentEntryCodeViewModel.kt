/*
 * Backs the tournament entry-code screen. onEvent writes each user action into its own flow, and
 * those flows are combined into the single EntryCodeState exposed as state. Submitting a code and
 * replacing a player call the v1 API. Their response callbacks, some of them separate classes in
 * this package, clear loading and store results through the internal flows.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.TournamentAction
import app.golf.state.EntryCodeState
import com.example.telvono.api.requests.replaceTournamentPlayer
import com.example.telvono.api.requests.submitTeamCode
import com.example.telvono.api.requests.v1API
import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.TournamentPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class TournamentEntryCodeViewModel : ViewModel() {

    // Internal state
    private val entryCode = MutableStateFlow("")
    internal val loading = MutableStateFlow(false)
    internal val tournamentByEntryCode = MutableStateFlow(TournamentByEntryCode())
    private val tournamentPlayer = MutableStateFlow(TournamentPlayer(""))

    private val _state = MutableStateFlow(EntryCodeState())
    /**
     * Rebuilds the state whenever any of the five flows changes. _state only triggers the rebuild,
     * and its value is ignored. Upstream stays collected for 5 seconds after the last subscriber
     * leaves.
     */
    val state = combine(
        _state,
        entryCode,
        tournamentByEntryCode,
        loading,
        tournamentPlayer
    ) { _, entryCode, tournamentByEntryCode, loading, tournamentPlayer ->
        EntryCodeState(entryCode, loading, tournamentByEntryCode, tournamentPlayer)
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), EntryCodeState())


    /** Public callback for user events */
    fun onEvent(event: TournamentAction) {
        // Any action not listed here falls through to the empty else branch.
        when (event) {
            is TournamentAction.SetEntryCode -> {
                entryCode.value = event.code
            }
            is TournamentAction.SelectUser -> {
                tournamentPlayer.value = event.tournamentPlayer
            }
            // Only the looked-up tournament is reset. The entry code and the selected player keep
            // their values.
            TournamentAction.ClearTournament -> {
                tournamentByEntryCode.value = TournamentByEntryCode()
            }
            is TournamentAction.SubmitTournamentEntryCode -> {
                loading.value = true
                // The failure path clears loading before onFail runs. On success, a null result is
                // ignored and a non-null one is stored and forwarded.
                submitTeamCode(
                    v1API,
                    event.code,
                    ResetLoadingCallback(this, event.onFail),
                    { it?.let(SubmitEntryCodeCallback(this, event.onSuccess)) }
                )
            }
            is TournamentAction.ReplacePlayer -> {
                // Set before the request; the response callback clears it when a response arrives.
                loading.value = true
                // A missing team key is sent as an empty string.
                replaceTournamentPlayer(
                    v1API,
                    event.tournamentKey,
                    event.teamKey.orEmpty(),
                    event.player.buildParameters(),
                    {
                        // Loading is cleared for every response, null included, before a non-null
                        // team goes to onSuccess.
                        loading.value = false
                        it?.let(PlayerTeamLambdaForwarder(event.onSuccess))
                    }
                )
            }
            else -> {}
        }
    }
}
