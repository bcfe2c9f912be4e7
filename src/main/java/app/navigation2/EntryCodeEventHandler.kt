/*
 * Wraps a TournamentEntryCodeViewModel as a function value; invoking it with a TournamentAction
 * passes that action unchanged to onEvent.
 */
package app.navigation2

import app.actions.TournamentAction as EntryCodeEvent
import app.telvono.viewmodels.TournamentEntryCodeViewModel

class EntryCodeEventHandler(private val viewModel: TournamentEntryCodeViewModel) : (EntryCodeEvent) -> Unit {

    override operator fun invoke(action: EntryCodeEvent) {
        viewModel.onEvent(action)
    }
}
