/*
 * Adapts the navigation content signature, an animation scope plus a back-stack entry, into a
 * Tournaments call using the view model and controller fixed at construction.
 */
package app.courses

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.telvono.viewmodels.TournamentViewModel

internal class TournamentsScreenContent(
    private val viewModel: TournamentViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Because the view model is passed in, Tournaments does not build its own default
        // instance.
        Tournaments(viewModel = viewModel, navController = navController)
    }
}
