/*
 * Exposes the view model's onEvent as a plain function value, forwarding each scorecard settings
 * event unchanged.
 */
package scorecard

import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.actions.ScorecardAction3 as ScorecardSettingsEvent

class ScorecardSettingsEventAdapter(
    private val receiver: ScorecardSettingsViewModel,
) : (ScorecardSettingsEvent) -> Unit {
    override fun invoke(action: ScorecardSettingsEvent) {
        receiver.onEvent(action)
    }
}
