/*
 * Wraps a no-argument lambda as a callable object that runs it on invoke.
 */
package app.tournament.ui

class InvokeAction(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
