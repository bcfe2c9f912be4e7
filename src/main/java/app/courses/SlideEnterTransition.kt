/*
 * Enter transition that slides the new screen in horizontally over 700 ms, using
 * slideInHorizontally's default starting offset of minus half the width.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // With the default offset, a 1080 px wide screen starts at -540 px, so it comes in from
        // the left.
        return slideInHorizontally(animationSpec = tween(700))
    }
}
