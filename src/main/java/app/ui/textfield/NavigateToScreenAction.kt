package app.ui.textfield

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

// Pops back to the start destination of the graph and keeps a single copy of the target on top.
class NavigateToScreenAction(
    val navController: NavController
) : (NavOptionsBuilder) -> Unit {
    /**
     * Popping to the start destination keeps the back stack at one level, so repeated selection
     * never piles screens up.
     */
    override fun invoke(navigationBuilder: NavOptionsBuilder) {
        val startDestinationId =
            navController.graph.findStartDestination().id
        navigationBuilder.popUpTo(startDestinationId)
        // Without single-top, reselecting the current screen would push a second copy of it.
        navigationBuilder.launchSingleTop = true
    }
}
