package app.tournament.ui

/**
 * Action that does nothing, the default for the Back callback.
 */
class EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op callback used when the caller does not provide an explicit action.
    }

    companion object {
        val DEFAULT = EmptyAction()
    }
}
