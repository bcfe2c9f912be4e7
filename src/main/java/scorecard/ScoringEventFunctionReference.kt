/*
 * Adapts ScoringViewModel.onEvent into a plain (LiveScorecardAction) -> Unit function that can be
 * passed as a callback.
 */
package scorecard

import app.actions.LiveScorecardAction
import app.telvono.viewmodels.ScoringViewModel

internal class ScoringEventFunctionReference(
    private val receiver: ScoringViewModel
) : Function1<LiveScorecardAction, Unit> {
    override fun invoke(
        p0: LiveScorecardAction
    ) {
        receiver.onEvent(p0)
    }
}
