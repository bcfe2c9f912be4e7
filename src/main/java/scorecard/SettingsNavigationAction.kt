/*
 * Click action that navigates the given NavController to the "settings" route.
 */
package scorecard

import androidx.navigation.NavController

// lambda
internal class SettingsNavigationAction(
    @JvmField val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.navigate("settings")
    }
}
