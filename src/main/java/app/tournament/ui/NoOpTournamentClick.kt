/*
 * Shared do-nothing tournament click handler, used as QuickTournamentAction's default onClick.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament

class NoOpTournamentClick : (Tournament) -> Unit {
    override fun invoke(tournament: Tournament) {
        // No-op callback.
    }

    companion object {
        val DEFAULT = NoOpTournamentClick()
    }
}
