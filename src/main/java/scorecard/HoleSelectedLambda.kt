/*
 * Sends a picked course option as SelectBackCourse to the event callback.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.telvono.viewmodels.HoleCourseOption

class HoleSelectedLambda(
    private val onEvent: (ScorecardSettingsEvent) -> Unit,
) : (HoleCourseOption?) -> Unit {
    override fun invoke(it: HoleCourseOption?) {
        // A null pick sends no event.
        if (it != null) {
            onEvent(ScorecardSettingsEvent.SelectBackCourse(it))
        }
    }
}
