/*
 * Enter transition for navigation that slides the incoming destination in while it moves
 * rightward, so it enters from the left edge, using the library's default spec.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

internal object NavHostRouteOne : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // SlideDirection.Right names the direction of travel, not the edge where the content
        // starts.
        return scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right)
    }
}
