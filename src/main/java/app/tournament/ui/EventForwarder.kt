package app.tournament.ui

import app.telvono.viewmodels.TournamentDetailsViewModel
import app.actions.TournamentAction2 as TournamentDetailEvent

class EventForwarder(
    private val viewModel: TournamentDetailsViewModel
) : Function1<TournamentDetailEvent, Unit> {
    /**
     * Calling this leaves the view model untouched, so events sent here have no effect.
     */
    override fun invoke(it: TournamentDetailEvent) {
        // Only builds the handler reference; the event itself is not passed on.
        EventHandlerReference(viewModel)
    }
}
