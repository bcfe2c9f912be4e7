/*
 * Binds one tournament to onTournamentClick, so that a no-argument handler can pass that
 * tournament along when invoked.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament

class TournamentClickAction(
    val onTournamentClick: (Tournament) -> Unit,
    val tournament: Tournament,
) : () -> Unit {
    override fun invoke() {
        onTournamentClick(tournament)
    }
}
