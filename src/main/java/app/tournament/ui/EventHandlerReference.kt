package app.tournament.ui

import app.telvono.viewmodels.TournamentDetailsViewModel
import app.actions.TournamentAction2 as TournamentDetailEvent

/**
 * Adapts the view model's handleEvent into a plain function value that forwards every event.
 */
class EventHandlerReference(private val viewModel: TournamentDetailsViewModel) : Function1<TournamentDetailEvent, Unit> {
    override fun invoke(event: TournamentDetailEvent) {
        viewModel.handleEvent(event)
    }
}
