/*
 * Turns a selected round into a route string for onRoundSelected: tournament id t1 and round id r2
 * give tournament_details/t1/round/r2.
 */
package app.tournament.ui

import com.example.telvono.models.Tournament

// Simple callback holder for round selection
class RoundSelectHandler(
    private val onRoundSelected: (String) -> Unit,
    private val tournament: Tournament
): (RoundWithFacility) -> Unit {
    override fun invoke(round: RoundWithFacility) {
        val roundPath = "tournament_details/${tournament.id}/round/${round.round.id}"
        onRoundSelected(roundPath)
    }
}
