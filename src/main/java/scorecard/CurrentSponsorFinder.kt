/*
 * Finds the sponsor linked to the hole and round being scored and writes it into a shared mutable
 * state, so Compose readers of that state pick up the change.
 */
package scorecard

import androidx.compose.runtime.MutableState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.golf.state.TournamentSponsorState
import com.example.data.models.tms.TournamentSponsor

class CurrentSponsorFinder(
    private val sponsorsState: TournamentSponsorState,
    private val scoringState: ScoringState,
    private val tournamentState: TournamentDetailState,
    private val currentSponsorState: MutableState<TournamentSponsor?>
) {
    operator fun invoke() {
        // With no sponsors the state keeps its previous value and is not cleared.
        if (!sponsorsState.sponsors.isEmpty()) {
            // First sponsor owning the current hole (1-based position) in the current round
            val sponsor = sponsorsState.sponsors.firstOrNull { item ->
                val holes = item.holes ?: emptyList()
                // A sponsor whose holes list is null is treated as empty and never matches.
                holes.any { h ->
                    h.position == scoringState.currentHole + 1 &&
                            h.round_key == tournamentState.currentRound.id
                }
            }
            // If nothing matches, null is stored; for example, currentHole 0 matches only a hole
            // at position 1 in the current round.
            currentSponsorState.value = sponsor
        }
    }
}
