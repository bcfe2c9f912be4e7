/*
 * A function object that navigates to whatever route string it is called with.
 */
package app.courses

import androidx.navigation.NavController

class OnRouteSelected(
    private val navController: NavController
) : (String) -> Unit {
    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
