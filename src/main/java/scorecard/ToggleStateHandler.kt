package scorecard

import analytics.ScorecardTracking

class ToggleStateHandler(
    private val settingsState: MapSettings,
    private val onStateChange: (MapSettings) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        ScorecardTracking.track(26)
        // Flips the stored value and ignores the enabled argument.
        onStateChange(settingsState.copy(showGreens = !settingsState.showGreens))
    }
}
