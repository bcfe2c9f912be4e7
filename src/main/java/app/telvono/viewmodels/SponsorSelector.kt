/*
 * Stores a fetched sponsor list and selects the sponsor whose id matches the id given at
 * construction.
 */
package app.telvono.viewmodels

import com.example.data.models.tms.TournamentSponsor

class SponsorSelector(val sponsors: TournamentSponsorsViewModel, val sponsorId: String) : (List<TournamentSponsor>) -> Unit {
    override fun invoke(sponsorList: List<TournamentSponsor>) {
        sponsors.sponsors.value = sponsorList
        sponsorList.firstOrNull { it.id == sponsorId }?.apply {
            sponsors.selectedSponsor.value = this
        } ?: run {
            sponsors.selectedSponsor.value = TournamentSponsor()
        }
    }
}
