/*
 * Forwards each scorecard settings event unchanged to ScorecardSettingsViewModel.onEvent, so the
 * view model can be passed where a plain callback is expected.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.telvono.viewmodels.ScorecardSettingsViewModel

// lambda
internal class ScorecardSettingsEventHandler(
    @JvmField val receiver: ScorecardSettingsViewModel
) : Function1<ScorecardSettingsEvent, Unit> {
    override fun invoke(event: ScorecardSettingsEvent) {
        receiver.onEvent(event)
    }
}
