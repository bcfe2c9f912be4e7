/*
 * Holds the state of a tournament detail screen in separate flows for the tournament, the player
 * being edited, the round and the course, and derives the team and that round's live scorecard
 * from them. All seven flows are merged into one TournamentDetailState for the UI to observe.
 * handleEvent is the one entry for actions. Field edits copy playerState with a single field
 * changed. The Get actions fetch the tournament remotely and, inside the callback, set
 * tournamentState first and then pick the player, or the round and course, out of it. Derived
 * flows only run while collected and stay alive 5 seconds after the last collector leaves.
 */
package app.telvono.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.TournamentAction2
import app.golf.state.TournamentDetailState
import com.example.data.models.Course
import com.example.telvono.api.requests.getRemoteTournament
import com.example.telvono.api.requests.getV1API
import com.example.telvono.api.requests.replaceTournamentPlayer
import com.example.telvono.models.LiveScorecard
import com.example.telvono.models.Tournament
import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.TournamentRound
import com.example.telvono.models.TournamentTeam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class TournamentDetailsViewModel: ViewModel() {

    val tournamentState = MutableStateFlow(Tournament())
    /**
     * Wrapping each tournament's team in a fresh flow, with the previous one dropped, acts as a
     * map to the current team; TournamentTeam() is shown until the first value arrives.
     */
    private val teamState = tournamentState.flatMapLatest {
        MutableStateFlow(it.team)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TournamentTeam())
    val playerState = MutableStateFlow(TournamentPlayer())
    val roundState = MutableStateFlow(TournamentRound())
    val courseState = MutableStateFlow(Course())
    private val initialDetailState = MutableStateFlow(TournamentDetailState())

    /**
     * Recomputed whenever the tournament or the round changes. It picks the team scorecard whose
     * tournamentRoundKey equals the round id, and yields null when none matches.
     */
    private val scorecardState = combine(tournamentState, roundState) { tournament, round ->
        tournament.team.liveTournamentScorecards.find { (it.tournamentRoundKey == round.id) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), LiveScorecard())

    // Array indices follow the order of the flows passed to combine
    val detailState: StateFlow<TournamentDetailState> =
        combine(initialDetailState, tournamentState, playerState, teamState, roundState, scorecardState, courseState) {
            // Only the saving flag comes from initialDetailState; every other field is rebuilt
            // from the individual flows, so an emission from any of them rebuilds the whole state.
            val initialState = it[0] as TournamentDetailState
            TournamentDetailState(
                currentTournament = it[1] as Tournament,
                currentTeam = it[3] as  TournamentTeam,
                currentRound = it[4] as  TournamentRound,
                currentFacility = it[6] as  Course,
                editPlayer = it[2] as  TournamentPlayer,
                currentRoundScorecard = it[5] as LiveScorecard?,
                saving = initialState.saving
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), TournamentDetailState())

    fun handleEvent(event: TournamentAction2) {
        when (event) {
            is TournamentAction2.SetPlayer -> {
                // SetPlayer replaces the whole player, while the Update actions below change one
                // field and keep the rest.
                playerState.update {
                    event.player
                }
            }

            is TournamentAction2.UpdateAddress -> playerState.update {
                it.copy(
                    address = event.address
                )
            }

            is TournamentAction2.UpdateCity -> playerState.update {
                it.copy(
                    city = event.city
                )
            }

            is TournamentAction2.UpdateFirstName -> playerState.update {
                it.copy(
                    firstName = event.firstName
                )
            }

            is TournamentAction2.UpdateLastName -> playerState.update {
                it.copy(
                    lastName = event.lastName
                )
            }

            is TournamentAction2.UpdateNote -> playerState.update {
                it.copy(
                    note = event.note
                )
            }

            is TournamentAction2.UpdateState -> playerState.update {
                it.copy(
                    state = event.state
                )
            }

            is TournamentAction2.UpdateZip -> playerState.update {
                it.copy(
                    zip = event.zip
                )
            }

            is TournamentAction2.GetTournamentPlayer -> {
                // The player is looked up by id in the fetched team; if no id matches, a blank
                // TournamentPlayer is used, so later field edits start from empty values.
                getRemoteTournament(getV1API(), event.tournamentKey) { ch ->
                    tournamentState.update {
                        ch
                    }
                    playerState.update {
                        ch.team.players.find { ply ->
                            (ply.id == event.PlayerKey)
                        } ?: TournamentPlayer()
                    }
                }
            }

            is TournamentAction2.UpdateRemotePlayer -> {
                // Sends the edited player's parameters and passes onSuccess through; no local flow
                // is changed here, so refreshed data needs a later Get action.
                replaceTournamentPlayer(
                    getV1API(),
                    tournamentKey = event.tournamentKey,
                    teamKey = event.teamKey,
                    params = event.player.buildParameters(),
                    event.onSuccess)

            }

            is TournamentAction2.GetTournament -> {
                getRemoteTournament(getV1API(), event.tournamentKey) { tournament ->
                    tournamentState.update {
                        tournament
                    }
                }
            }

            is TournamentAction2.GetTournamentRound -> {
                getRemoteTournament(getV1API(), event.tournamentKey) { tournament ->
                    tournamentState.update {
                        tournament
                    }
                    // indexOfFirst gives -1 when no round id matches, and then the round and
                    // course keep their previous values.
                    val rndState = tournament.rounds.indexOfFirst {
                        (it.id == event.roundKey)
                    }
                    if (rndState != -1) {
                        roundState.update {
                            tournament.rounds[rndState]
                        }
                        courseState.update {
                            // The course is taken from facilities at the same position as the
                            // round, so facilities must line up with rounds; for example, a round
                            // found at index 2 uses facilities[2].
                            tournament.facilities[rndState]
                        }
                    }
                }
            }
            is TournamentAction2.UpdateGhin -> playerState.update {
                // GHIN and handicap edits follow the same copy pattern and leave every other
                // player field unchanged.
                it.copy(ghin = event.ghin)
            }
            is TournamentAction2.UpdateHandicap -> playerState.update {
                it.copy(handicap = event.handicap)
            }
        }
    }
}
