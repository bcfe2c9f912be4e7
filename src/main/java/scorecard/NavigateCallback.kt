/*
 * Exposes NavController.navigate as a plain function of a route string.
 */
package scorecard

import androidx.navigation.NavController

class NavigateCallback(private val navController: NavController) : Function1<String, Unit> {
    override operator fun invoke(route: String) = navController.navigate(route)
}
