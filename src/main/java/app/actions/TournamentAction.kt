/*
 * Tournament actions as a sealed interface; entry-code submission and player replacement carry
 * success callbacks, and submission also takes a failure callback.
 */
package app.actions

import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.TournamentTeam

sealed interface TournamentAction {
    /**
     * onFail takes no argument, so no error detail reaches the caller.
     */
    data class SubmitTournamentEntryCode(
        val code: String,
        val onSuccess: (esponse: TournamentByEntryCode) -> Unit,
        val onFail: () -> Unit): TournamentAction

    data class SelectUser(val tournamentPlayer: TournamentPlayer): TournamentAction

    /**
     * teamKey is nullable, so a ReplacePlayer may carry no team key; onSuccess receives a
     * TournamentTeam.
     */
    data class ReplacePlayer(
        val tournamentKey: String,
        val teamKey: String?,
        val player: TournamentPlayer,
        val onSuccess: (team: TournamentTeam) -> Unit): TournamentAction

    object ClearTournament: TournamentAction

    data class SetEntryCode(val code: String): TournamentAction
}
