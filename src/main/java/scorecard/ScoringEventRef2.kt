/*
 * Forwards each scoring event directly to the scoring view model's onEvent, for use as a plain
 * callback.
 */
package scorecard

import app.actions.LiveScorecardAction as ScoringEvent
import app.telvono.viewmodels.ScoringViewModel

class ScoringEventRef2(
    private val receiver: ScoringViewModel
) : (ScoringEvent) -> Unit {
    override fun invoke(event: ScoringEvent) {
        receiver.onEvent(event)
    }
}
