/*
 * Forwards every scoring event unchanged to ScoringViewModel.onEvent, so the view model can act as
 * a callback.
 */
package scorecard

import app.actions.LiveScorecardAction as ScoringEvent
import app.telvono.viewmodels.ScoringViewModel

// lambda
internal class ScoringEventHandler(
    @JvmField val receiver: ScoringViewModel
) : Function1<ScoringEvent, Unit> {
    override fun invoke(event: ScoringEvent) {
        receiver.onEvent(event)
    }
}
