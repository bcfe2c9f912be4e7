/*
 * Exit transition for navigation that slides the outgoing destination out of the container while
 * it moves rightward, leaving past the right edge, using the default spec.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

internal object NavHostRouteOneAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // Pairs with a rightward enter slide, so the old screen and the new one move the same way.
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
    }
}
