/*
 * Sends a picked course option as SelectFrontCourse to the settings callback.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.telvono.viewmodels.HoleCourseOption

class HoleDeselectedLambda(
    private val onSelect: (ScorecardSettingsEvent) -> Unit,
) : (HoleCourseOption?) -> Unit {
    override fun invoke(it: HoleCourseOption?) {
        // A null pick sends no event at all.
        if (it != null) {
            onSelect(ScorecardSettingsEvent.SelectFrontCourse(it))
        }
    }
}
