/*
 * Exit transition for forward navigation: when invoked with the transition scope, it slides the
 * outgoing destination out of its container toward the left edge.
 */
package scorecard

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object FirstRouteArguments : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
    }
}
