package app.tournament.ui

import J.b0_2

/**
 * Ignores the scope argument and only runs onClick.
 */
class ClickForwarder(private val onClick: () -> Unit) : (b0_2) -> Unit {
    override fun invoke(scope: b0_2) {
        onClick()
    }
}
