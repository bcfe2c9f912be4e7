/*
 * Lets HomeViewModel be passed as a plain event callback by forwarding each event unchanged to
 * handleEvent. HomeEvent is an import alias for ScorecardAction.
 */
package app.courses

import app.actions.ScorecardAction as HomeEvent
import app.telvono.viewmodels.HomeViewModel

internal class HomeEventDispatcher(private val viewModel: HomeViewModel) : (HomeEvent) -> Unit {
    override operator fun invoke(homeEvent: HomeEvent) =
        viewModel.handleEvent(homeEvent)
}
