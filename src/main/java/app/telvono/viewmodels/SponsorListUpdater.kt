/*
 * Callback that replaces the whole sponsor list with the received one, leaving the selected
 * sponsor unchanged.
 */
package app.telvono.viewmodels

import com.example.data.models.tms.TournamentSponsor

class SponsorListUpdater(val sponsors: TournamentSponsorsViewModel) : (List<TournamentSponsor>) -> Unit {
    override fun invoke(sponsorList: List<TournamentSponsor>) {
        sponsors.sponsors.value = sponsorList
    }
}
