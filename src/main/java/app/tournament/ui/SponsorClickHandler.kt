/*
 * Function object that, given a sponsor ID, navigates to that sponsor's route under the bound
 * tournament's details path.
 */
package app.tournament.ui

import androidx.navigation.NavController

class SponsorClickHandler(
    private val navController: NavController,
    private val tournamentID: String
) : (String) -> Unit {
    override fun invoke(sponsorID: String) {
        navController.navigate("tournament_details/$tournamentID/sponsors/$sponsorID")
    }
}
