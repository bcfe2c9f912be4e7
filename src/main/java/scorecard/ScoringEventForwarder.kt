/*
 * Adapts ScoringViewModel to a plain function type, so any call passes the event straight to its
 * onEvent.
 */
package scorecard

import app.telvono.viewmodels.ScoringViewModel
import app.actions.LiveScorecardAction as ScoringEvent

internal class ScoringEventForwarder(private val receiver: ScoringViewModel) : (ScoringEvent) -> Unit {
    override fun invoke(event: ScoringEvent) { receiver.onEvent(event) }
}
