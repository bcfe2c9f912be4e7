/*
 * Logs telemetry event 7 before each call of the wrapped callback.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class TrackedAction7(private val onSave: () -> Unit): () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(7)
        return onSave()
    }
}
