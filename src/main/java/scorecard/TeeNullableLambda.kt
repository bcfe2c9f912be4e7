/*
 * Sends a picked tee as SelectBackTee to the settings callback.
 */
package scorecard

import com.example.data.models.Tee
import app.actions.ScorecardAction3 as ScorecardSettingsEvent

class TeeNullableLambda(
    private val onSelect: (ScorecardSettingsEvent) -> Unit,
) : (Tee?) -> Unit {
    override fun invoke(it: Tee?) {
        // A null tee sends no event.
        if (it != null) {
            onSelect(ScorecardSettingsEvent.SelectBackTee(it))
        }
    }
}
