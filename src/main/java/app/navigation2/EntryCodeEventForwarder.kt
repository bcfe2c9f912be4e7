/*
 * Lets a TournamentEntryCodeViewModel be passed as a plain (EntryCodeEvent) -> Unit, with each
 * call going straight to onEvent.
 */
package app.navigation2

import app.actions.TournamentAction as EntryCodeEvent
import app.telvono.viewmodels.TournamentEntryCodeViewModel

class EntryCodeEventForwarder(private val viewModel: TournamentEntryCodeViewModel) : (EntryCodeEvent) -> Unit {

    override operator fun invoke(action: EntryCodeEvent) {
        viewModel.onEvent(action)
    }
}
