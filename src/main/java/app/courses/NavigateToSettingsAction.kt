/*
 * Callable that sends the given controller to the "settings" route.
 */
package app.courses

import androidx.navigation.NavController

class NavigateToSettingsAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("settings")
    }
}
