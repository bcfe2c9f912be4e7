/*
 * Adapts the navigation content signature, which takes an animation scope and a back-stack entry,
 * into a CourseScreen call using the view model fixed at construction.
 */
package app.courses

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.telvono.viewmodels.CoursesViewModel

internal class FriendsScreenContent(
    private val viewModel: CoursesViewModel
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CourseScreen(viewModel)
    }
}
