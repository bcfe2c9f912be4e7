/*
 * Disposal result that, when its effect leaves composition, tells the ComposeNavigator that each
 * back-stack entry has finished its transition.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

class BackStackEntriesDisposable(
    private val backStackEntries: State<List<NavBackStackEntry>>,
    private val navigator: ComposeNavigator
) : DisposableEffectResult {

    override fun dispose() {
        // The list is read from the State when dispose runs, not when this object is built.
        backStackEntries.value.forEach { entry ->
            navigator.onTransitionComplete(entry)
        }
    }
}
