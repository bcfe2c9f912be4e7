/*
 * Callback that navigates the held NavController to whatever route string it receives.
 */
package app.profile.imagecrop

import androidx.navigation.NavController

class NavigateRouteAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
