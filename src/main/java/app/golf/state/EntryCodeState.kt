/*
 * Tracks an entry-code lookup: the typed code, a searching flag, the found tournament and the
 * chosen player.
 */
package app.golf.state

import com.example.telvono.models.TournamentByEntryCode
import com.example.telvono.models.TournamentPlayer

data class EntryCodeState(
    val entryCode: String = "",
    val searching: Boolean = false,
    val tournamentByEntryCode: TournamentByEntryCode = TournamentByEntryCode(),
    val selectedPlayer: TournamentPlayer = TournamentPlayer("")
)
