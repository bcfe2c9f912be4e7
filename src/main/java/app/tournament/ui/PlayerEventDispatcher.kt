/*
 * Function object that passes each TournamentAction2 to the stored view model's handleEvent, for
 * use as an onEvent callback.
 */
package app.tournament.ui

import app.actions.TournamentAction2
import app.telvono.viewmodels.TournamentDetailsViewModel

// Simple event dispatcher
class PlayerEventDispatcher(private val viewModel: TournamentDetailsViewModel) : ((app.actions.TournamentAction2) -> Unit) {
    override fun invoke(action: app.actions.TournamentAction2) {
        viewModel.handleEvent(action)
    }
}
