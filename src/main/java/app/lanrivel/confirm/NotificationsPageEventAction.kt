/*
 * Callback that sends ClearScorecard through the given event sink each time it runs.
 */
package app.lanrivel.confirm

import app.actions.ScorecardAction

internal class NotificationsPageEventAction(
    private val onEvent: (ScorecardAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(ScorecardAction.ClearScorecard)
    }
}
