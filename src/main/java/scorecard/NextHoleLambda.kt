/*
 * Logs telemetry, then sends the next hole index to both the scorecard and map callbacks so both
 * show the same hole.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.actions.RoundAction as MapEvent
import app.golf.state.ScoringState
import app.telvono.viewmodels.Telemetry

class NextHoleLambda(
    private val pager: ScoringState,
    private val onNavigate: (LiveScorecardAction) -> Unit,
    private val onEvent: (MapEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(9)
        // Wraps around to the first hole after the last one.
        val nextHole = if (pager.currentHole + 1 == pager.scorecardHoles.size) {
            0
        } else {
            pager.currentHole + 1
        }
        onNavigate(LiveScorecardAction.SetHole(nextHole))
        onEvent(MapEvent.SetHole(nextHole))
    }
}
