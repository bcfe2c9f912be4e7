/*
 * Produces the enter transition for a navigated-to screen: a 700 millisecond fade-in that uses
 * tween's default easing curve.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeEnterTransitionSecond : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // The 0f initial alpha means the fade covers the full range from transparent to opaque.
        return fadeIn(animationSpec = tween(700), initialAlpha = 0f)
    }
}
