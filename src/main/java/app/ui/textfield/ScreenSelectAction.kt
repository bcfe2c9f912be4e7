/*
 * Handles a screen selection. It first navigates to the screen's route using
 * NavigateToScreenAction's pop and single-top options, then stores value as AppViewModel's
 * selected screen index.
 */
package app.ui.textfield

import androidx.navigation.NavController
import app.telvono.viewmodels.AppViewModel
import kotlinx.coroutines.flow.update

class ScreenSelectAction(
    val navController: NavController,
    val screen: Screen,
    val analytics: AppViewModel,
    val value: Int
) : () -> Unit {
    override fun invoke() {
        navController.navigate(screen.route, NavigateToScreenAction(navController))
        // Remembers the selected screen index.
        analytics.selectedScreenIndex.update { value }
    }
}
