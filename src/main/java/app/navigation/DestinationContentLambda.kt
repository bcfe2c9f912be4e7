/*
 * Renders a back-stack entry's Compose destination content inside the given AnimatedContentScope.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class DestinationContentLambda(
    private val entry: NavBackStackEntry,
    private val saveableStateHolder: AnimatedContentScope
) {

    @Composable
    operator fun invoke() {
        // This cast throws ClassCastException if the entry's destination is not a
        // ComposeNavigator.Destination.
        val destination = entry.destination as ComposeNavigator.Destination
        destination.content(saveableStateHolder, entry)
    }
}
