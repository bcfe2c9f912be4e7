/*
 * Click handler that pops the controller's back stack once per invocation.
 */
package app.lanrivel.confirm

import androidx.navigation.NavController

internal class NavigateBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
