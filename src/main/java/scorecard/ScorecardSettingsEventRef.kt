/*
 * Forwards each scorecard settings event to the view model's onEvent, so the view model can be
 * passed wherever a plain event callback is expected.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.telvono.viewmodels.ScorecardSettingsViewModel

class ScorecardSettingsEventRef(
    private val receiver: ScorecardSettingsViewModel
) : (ScorecardSettingsEvent) -> Unit {
    override fun invoke(event: ScorecardSettingsEvent) {
        receiver.onEvent(event)
    }
}
