/*
 * Runs onClick for the stored round, then logs telemetry event 32; a handler that throws skips the
 * logging.
 */
package app.round.ui

import app.telvono.viewmodels.Telemetry

internal class QuitRoundTrackedAction(
    private val onClick: (UserLiveScorecard) -> Unit,
    private val round: UserLiveScorecard
) : Function0<Unit> {
    override fun invoke() {
        onClick(round)
        Telemetry.logEvent(32)
    }
}
