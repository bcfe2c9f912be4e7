/*
 * DisposableEffect result for effects that need no cleanup; dispose does nothing.
 */
package app.navigation

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
