package scorecard

import app.telvono.viewmodels.ScorecardSettingsViewModel
import com.example.golfstatus.viewModels.events.ScorecardSettingsEvent

/**
 * Forwards every settings event unchanged to the view model.
 */
class ScorecardSettingsEventAdapter(
    private val receiver: ScorecardSettingsViewModel,
) : (ScorecardSettingsEvent) -> Unit {
    override fun invoke(action: ScorecardSettingsEvent) {
        receiver.onEvent(action)
    }
}
