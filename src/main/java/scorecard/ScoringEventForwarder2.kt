/*
 * Forwards each live scorecard event to the scoring view model's onEvent, as a plain function
 * object.
 */
package scorecard

import app.actions.LiveScorecardAction as ScoringEvent
import app.telvono.viewmodels.ScoringViewModel

class ScoringEventForwarder2(private val receiver: ScoringViewModel) : Function1<ScoringEvent, Unit> {
    override operator fun invoke(event: ScoringEvent) = receiver.onEvent(event)
}
