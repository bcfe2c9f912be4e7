/*
 * Enter transition for navigation destinations: a 700 ms fade-in that gives the same result for
 * every scope, since the scope argument is never read.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object FadeEnterTransition2 :
    (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // tween(700) sets the duration in milliseconds and keeps the default easing.
        return fadeIn(animationSpec = tween(700))
    }
}
