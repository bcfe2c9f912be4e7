package app.tournament.ui

/**
 * String handler that ignores its value, the default for sponsor selection.
 */
class EmptyStringHandler : (String) -> Unit {
    override fun invoke(value: String) {
        // No-op callback that ignores the provided value.
    }

    companion object {
        val DEFAULT = EmptyStringHandler()
    }
}
