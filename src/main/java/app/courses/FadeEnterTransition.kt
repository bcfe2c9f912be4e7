/*
 * Supplies a navigation enter transition in which the incoming destination fades in over 700
 * milliseconds, using tween's default easing.
 */
package app.courses

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

internal object FadeEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // An initialAlpha of 0f makes the new screen fully invisible on the first frame, so the
        // fade runs over the whole 0 to 1 range.
        return fadeIn(animationSpec = tween(700), initialAlpha = 0f)
    }
}
