/*
 * Navigates to the join route when invoked as a no-argument click handler.
 */
package app.courses

import androidx.navigation.NavController

class OnJoinClick(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("join")
    }
}
