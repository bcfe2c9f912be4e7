package app.tournament.ui

/**
 * Adapts a plain action to a scoped callback, ignoring the scope.
 */
class ActionInvoker(private val action: () -> Unit) : (J.b0_2) -> Unit {
    override fun invoke(scope: J.b0_2) {
        action()
    }
}
