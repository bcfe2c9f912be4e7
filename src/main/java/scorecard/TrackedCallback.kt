/*
 * Wraps a no-argument callback so that every call logs a telemetry event first and only then runs
 * the callback.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class TrackedCallback(val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        Telemetry.logEvent(8)
        this.callback.invoke()
    }
}
