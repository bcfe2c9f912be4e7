/*
 * Sealed set of tournament commands: local edits to one player's fields, a remote player update
 * that reports back through a callback, and fetches by key. Because the interface is sealed, a
 * when over it can cover every case without an else branch.
 */
package app.actions

import com.example.telvono.models.TournamentPlayer
import com.example.telvono.models.TournamentTeam

sealed interface TournamentAction2 {
    data class SetPlayer(val player: TournamentPlayer): TournamentAction2
    data class UpdateNote(val note: String): TournamentAction2
    data class UpdateFirstName(val firstName: String): TournamentAction2
    data class UpdateLastName(val lastName: String): TournamentAction2
    data class UpdateGhin(val ghin: String): TournamentAction2
    data class UpdateAddress(val address: String): TournamentAction2
    data class UpdateCity(val city: String): TournamentAction2
    data class UpdateState(val state: String): TournamentAction2
    data class UpdateZip(val zip: String): TournamentAction2
    /**
     * Handicap arrives as a String, like the other field edits, so nothing here checks that it is
     * numeric.
     */
    data class UpdateHandicap(val handicap: String): TournamentAction2
    /**
     * This is the only action that carries a callback, and onSuccess receives a nullable
     * TournamentTeam, so the callback must handle null.
     */
    data class UpdateRemotePlayer(val tournamentKey: String, val teamKey: String, val player: TournamentPlayer, val onSuccess: (TournamentTeam?) -> Unit): TournamentAction2
    data class GetTournament(val tournamentKey: String): TournamentAction2
    data class GetTournamentRound(val tournamentKey: String, val roundKey: String): TournamentAction2
    data class GetTournamentPlayer(val tournamentKey: String, val PlayerKey: String): TournamentAction2
}
