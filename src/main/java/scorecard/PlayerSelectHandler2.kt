/*
 * Wraps the selected user in an AddPlayer settings event and sends it to the callback, one event
 * per call.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import com.example.telvono.models.AbbreviatedUser

// lambda
class PlayerSelectHandler2(
    @JvmField val onPlayerEvent: (ScorecardSettingsEvent) -> Unit
) : Function1<AbbreviatedUser, Unit> {
    override fun invoke(player: AbbreviatedUser) {
        onPlayerEvent(ScorecardSettingsEvent.AddPlayer(player))
    }
}
