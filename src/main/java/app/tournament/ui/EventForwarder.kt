package app.tournament.ui

import app.telvono.viewmodels.TournamentDetailsViewModel
import app.actions.TournamentAction2 as TournamentDetailEvent

class EventForwarder(
    private val viewModel: TournamentDetailsViewModel
) : Function1<TournamentDetailEvent, Unit> {
    /**
     * Passes each event on to the view model through its handler reference.
     */
    override fun invoke(it: TournamentDetailEvent) {
        EventHandlerReference(viewModel)(it)
    }
}
