/*
 * Forwards each sponsor event unchanged to TournamentSponsorsViewModel.handleEvent, so the view
 * model can stand in for a plain callback.
 */
package scorecard

import app.actions.TournamentSponsorAction as TournamentSponsorEvent
import app.telvono.viewmodels.TournamentSponsorsViewModel

// lambda
internal class TournamentSponsorEventHandler(
    @JvmField val receiver: TournamentSponsorsViewModel
) : Function1<TournamentSponsorEvent, Unit> {
    override fun invoke(event: TournamentSponsorEvent) {
        receiver.handleEvent(event)
    }
}
