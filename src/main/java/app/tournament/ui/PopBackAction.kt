/*
 * A no-argument function object that pops the navigation back stack on every call.
 */
package app.tournament.ui

import androidx.navigation.NavController

class PopBackAction(private val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
