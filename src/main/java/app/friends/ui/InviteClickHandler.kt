/*
 * A no-argument function object that navigates to the "invite" route when called.
 */
package app.friends.ui

import androidx.navigation.NavController

/** Navigates to the invite screen. */
internal class InviteClickHandler(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate("invite")
    }
}
