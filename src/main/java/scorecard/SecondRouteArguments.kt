/*
 * Exit transition used when popping back: it slides the outgoing destination out of its container
 * toward the right, mirroring the leftward forward exit.
 */
package scorecard

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

object SecondRouteArguments : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
    }
}
