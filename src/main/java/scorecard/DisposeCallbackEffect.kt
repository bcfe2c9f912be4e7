/*
 * Compose calls dispose when the effect leaves composition, and this then sends StopTracking
 * through the given callback.
 */
package scorecard

import androidx.compose.runtime.DisposableEffectResult
import app.actions.LiveScorecardAction

class DisposeCallbackEffect(
    private val onDispose: (LiveScorecardAction) -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        onDispose(LiveScorecardAction.StopTracking)
    }
}
