/*
 * A no-argument click handler that switches the scorecard to the stats view by sending
 * SetScorecardView through onEvent.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardAction
import app.telvono.viewmodels.ScorecardView

class StatsClickAction(private val onEvent: (ScorecardAction?) -> Unit) : () -> Unit {
    override fun invoke() {
        onEvent(ScorecardAction.SetScorecardView(ScorecardView.STATS))
    }
}
