/*
 * Callback that switches the scorecard screen back to the scorecard view through onAction.
 */
package scorecard

import app.actions.ScorecardAction3
import app.telvono.viewmodels.ScorecardView

class OpenScorecardAction(private val onAction: (ScorecardAction3) -> Unit) : () -> Unit {
   override fun invoke() = onAction(ScorecardAction3.SetScorecardView(ScorecardView.SCORECARD))
}
