/*
 * Sealed pair of sponsor fetch commands: all sponsors of one tournament, or a single sponsor by
 * ID.
 */
package app.actions

sealed interface TournamentSponsorAction {
    data class GetTournamentSponsors(val tournamentID: String): TournamentSponsorAction
    data class GetTournamentSponsor(val tournamentID: String, val sponsorID: String): TournamentSponsorAction
}
