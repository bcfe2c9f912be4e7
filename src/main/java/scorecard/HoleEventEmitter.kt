/*
 * Forwards a chosen hole number to two listeners, first as LiveScorecardAction.SetHole and then as
 * RoundAction.SetHole, always in that order.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.actions.RoundAction

internal class HoleEventEmitter(
    private val scoreEventHandler: (LiveScorecardAction) -> Unit,
    private val holeEventHandler: (RoundAction) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(hole: Int) {
        scoreEventHandler(LiveScorecardAction.SetHole(hole))
        holeEventHandler(RoundAction.SetHole(hole))
    }
}
