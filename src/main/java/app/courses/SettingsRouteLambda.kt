/*
 * Callback for the Settings menu entry that navigates to the route string it is given.
 */
package app.courses

import androidx.navigation.NavController

class SettingsRouteLambda(
    private val navController: NavController
) : (String) -> Unit {

    override fun invoke(route: String) {
        navController.navigate(route)
    }
}
