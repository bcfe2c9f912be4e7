/*
 * Callback that forwards any route string to the navigation controller unchanged.
 */
package scorecard

import androidx.navigation.NavController

class NavigateAction(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
