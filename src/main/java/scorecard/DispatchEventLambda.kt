/*
 * Adapts a ScorecardSettingsViewModel into a function value that hands every settings action to
 * its onEvent.
 */
package scorecard

import app.actions.ScorecardAction3 as ScorecardSettingsAction
import app.telvono.viewmodels.ScorecardSettingsViewModel

class DispatchEventLambda(private val dispatcher: ScorecardSettingsViewModel) :
    (ScorecardSettingsAction) -> Unit {
    override fun invoke(event: ScorecardSettingsAction) {
        dispatcher.onEvent(event)
    }
}
