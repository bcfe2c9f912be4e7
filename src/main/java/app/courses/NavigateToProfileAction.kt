/*
 * Callable that sends the given controller to the "profile" route.
 */
package app.courses

import androidx.navigation.NavController

class NavigateToProfileAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("profile")
    }
}
