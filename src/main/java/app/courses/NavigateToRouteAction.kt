/*
 * Callable that passes any route string it receives straight to the navigation controller.
 */
package app.courses

import androidx.navigation.NavController

class NavigateToRouteAction(private val navController: NavController) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
