/*
 * Sends the sponsors view model a GetTournamentSponsor action for one sponsor, identified by its
 * tournament ID and sponsor ID. TournamentSponsorDetailsPage runs load once, from a
 * LaunchedEffect, when the page is first composed.
 */
package app.tournament.ui

import app.telvono.viewmodels.TournamentSponsorsViewModel
import app.actions.TournamentSponsorAction

class SponsorDetailsLoadEffect(
    private val viewModel: TournamentSponsorsViewModel,
    private val tournamentId: String,
    private val sponsorId: String
) {
    suspend fun load() {
        val getSponsorAction =
                TournamentSponsorAction.GetTournamentSponsor(
                    tournamentID = tournamentId,
                    sponsorID = sponsorId
                )
        viewModel.handleEvent(getSponsorAction)
    }
}
