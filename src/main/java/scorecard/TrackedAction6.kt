/*
 * Logs telemetry event 6, then runs the wrapped callback on each call.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class TrackedAction6(private val onToggleEditMode: () -> Unit): () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(6)
        return onToggleEditMode()
    }
}
