/*
 * Navigates the held controller to whatever route string it receives.
 */
package app.courses

import androidx.navigation.NavController

private class NavigateToRouteAction2(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
