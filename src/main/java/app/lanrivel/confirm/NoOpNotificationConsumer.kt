package app.lanrivel.confirm

import app.actions.ScorecardAction

/** A no-op consumer so default parameters don't allocate per-call. */
internal object NoOpNotificationConsumer : (ScorecardAction) -> Unit {
    /**
     * Ignores every action.
     */
    override fun invoke(ignoredAction: ScorecardAction) {}
}
