/*
 * Adapts a (Tournament) -> Unit handler to a (String) -> Unit callback by calling it with the
 * tournament fixed at construction.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament

// Simple callback holder for tournament selection
class TournamentSelectHandler(
    private val handler: (Tournament) -> Unit,
    private val tournament: Tournament
): (String) -> Unit {
    override fun invoke(id: String) {
        handler(tournament)
    }
}
