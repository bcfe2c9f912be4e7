/*
 * Navigates to the route join/<code> when invoked, but only for codes longer than five characters.
 */
package app.tournament.ui

import androidx.navigation.NavController

class JoinAction(
    private val navController: NavController,
    private val code: String
) : Function0<Unit> {
    override fun invoke() {
        // A code of length 5 does nothing, while ABCD12 (length 6) goes to join/ABCD12.
        if (code.length > 5) {
            val joinLink = "join/$code"
            navController.navigate(joinLink)
        }
    }
}
