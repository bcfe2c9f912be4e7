/*
 * A click handler that logs event 20, then reports the fixed value 17f.
 */
package scorecard

import app.telvono.viewmodels.Telemetry

class InitialValueAction(
    private val onValueChange: (Float) -> Unit,
) : () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(20)
        onValueChange(17f)
    }
}
