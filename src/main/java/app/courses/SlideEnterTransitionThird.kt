/*
 * Returns a 700 millisecond horizontal slide-in that uses the default start offset of minus half
 * the full width, so content enters from the left.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.navigation.NavBackStackEntry

private object SlideEnterTransitionThird : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * A 1200 px wide screen therefore starts at -600 px and slides to 0.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = slideInHorizontally(animationSpec = tween(700))
}
