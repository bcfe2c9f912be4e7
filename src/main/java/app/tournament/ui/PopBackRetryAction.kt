/*
 * Pops the navigation back stack on each call, with the same behavior as PopBackAction.
 */
package app.tournament.ui

import androidx.navigation.NavController

class PopBackRetryAction(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
