package app.lanrivel.confirm

import app.telvono.viewmodels.ScorecardViewModel
import app.actions.ScorecardAction2 as ScorecardEvent

/**
 * EventHandlerReference — Forwards events to the ViewModel's handleEvent.
 *
 * Parameters (captured):
 *   viewModel (ScorecardViewModel) — The ViewModel that handles the events.
 *
 * Params:
 *   action (ScorecardEvent) — The event to dispatch to the ViewModel.
 */
class EventHandlerReference(
    private val viewModel: ScorecardViewModel,
) : Function1<ScorecardEvent, Unit> {
    override fun invoke(action: ScorecardEvent) {
        // Every event goes straight to the ViewModel with no filtering, so its handleEvent alone
        // decides how each event is handled.
        viewModel.handleEvent(action)
    }
}
