/*
 * Turns the scorecard settings view model into a plain function, so it can be passed as an event
 * callback. Each call hands its event unchanged to onEvent.
 */
package scorecard

import app.telvono.viewmodels.ScorecardSettingsViewModel
import app.actions.ScorecardAction3 as ScorecardSettingsEvent

class ScorecardSettingsEventAdapter2(val viewModel: ScorecardSettingsViewModel) :
    Function1<ScorecardSettingsEvent, Unit> {
    override fun invoke(event: ScorecardSettingsEvent) {
        this.viewModel.onEvent(event)
    }
}
