/*
 * Builds a no-argument click handler that is bound to one hole.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.telvono.viewmodels.Telemetry
import com.example.telvono.models.Hole

class HoleSelectAction(
    private val onHoleSelected: (LiveScorecardAction) -> Unit,
    private val hole: Hole,
) : () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(14)
        // Only the hole's index travels in SetHole, not the Hole itself.
        onHoleSelected(LiveScorecardAction.SetHole(hole = hole.index))
    }
}
