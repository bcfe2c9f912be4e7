/*
 * Gives the incoming navigation destination a fade-in enter transition that lasts 700 milliseconds
 * and uses tween's default easing curve.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeEnterTransitionAlt : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Because the start alpha is 0f, the screen rises from fully transparent to fully opaque
        // over the 700 ms.
        return fadeIn(animationSpec = tween(700), initialAlpha = 0f)
    }
}
