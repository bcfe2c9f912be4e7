/*
 * Turns a NavController into a (String) -> Unit callback that navigates to the route it receives.
 */
package app.tournament.ui

import androidx.navigation.NavController

internal class NavigateOnSelectHandler(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
