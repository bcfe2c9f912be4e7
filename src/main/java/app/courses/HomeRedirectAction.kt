/*
 * When called, navigates to the home route unless the stored route starts with "auth", for example
 * "auth_login".
 */
package app.courses

import androidx.navigation.NavHostController
import app.ui.textfield.Screen

internal class HomeRedirectAction(
    private val navController: NavHostController,
    private val route: String
) : () -> Unit {
    override fun invoke() {
        if (!route.startsWith("auth")) navController.navigate(Screen.Home.route)
    }
}
