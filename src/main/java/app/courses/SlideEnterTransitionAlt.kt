/*
 * Slides the incoming navigation destination in horizontally over 700 milliseconds, starting from
 * the default offset of minus half the container width.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideEnterTransitionAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Worked example: a 720 px wide screen begins at -360 px and moves to 0, so it arrives
        // from the left side.
        return slideInHorizontally(animationSpec = tween(700))
    }
}
