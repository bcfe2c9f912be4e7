/*
 * Click action, callable as () -> Unit, that navigates to the profile route with no extra options.
 */
package app.ui.textfield

import androidx.navigation.NavController

class NavigateProfileAction(val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("profile", EmptyNavigateAction)
    }
}
