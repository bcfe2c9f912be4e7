package scorecard

import events.ScorecardSettingsEvent
import app.telvono.viewmodels.ScorecardSettingsViewModel

/**
 * Routes settings events to the view model; one instance per view model.
 */
class SettingsEventRef(
    private val receiver: ScorecardSettingsViewModel,
) : (ScorecardSettingsEvent) -> Unit {
    override fun invoke(it: ScorecardSettingsEvent) {
        receiver.onEvent(it)
    }
}
