/*
 * Callback that switches the scorecard screen to the map view through the supplied handler.
 */
package scorecard

import app.actions.ScorecardAction3
import app.telvono.viewmodels.ScorecardView

class OpenMapAction(
    private val callback: (ScorecardAction3) -> Unit,
) : () -> Unit {
    override fun invoke() =
        callback(ScorecardAction3.SetScorecardView(ScorecardView.MAP))
}
