/*
 * Callable that passes each settings event unchanged to ScorecardSettingsViewModel.onEvent, so it
 * can serve wherever a settings callback is needed.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.telvono.viewmodels.ScorecardSettingsViewModel

class SettingsEventRef(
    private val receiver: ScorecardSettingsViewModel,
) : (ScorecardSettingsEvent) -> Unit {
    override fun invoke(it: ScorecardSettingsEvent) {
        receiver.onEvent(it)
    }
}
