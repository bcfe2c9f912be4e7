/*
 * Invoking it passes onNavigate a route built from the scorecard id and the round's id.
 */
package app.ui.textfield

import com.example.data.models.Round

class AdvancedStatsAction(
    val onNavigate: (String) -> Unit,
    val scorecardId: String,
    val round: Round
) :
    () -> Unit {
    override fun invoke() {
        onNavigate("scorecard/$scorecardId/advanced_stats/${round.id}")
    }

}
