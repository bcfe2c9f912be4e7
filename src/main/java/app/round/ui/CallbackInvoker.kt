/*
 * Wraps a no-argument callback as a Function0 and runs it on each invoke.
 */
package app.round.ui

internal class CallbackInvoker(
    private val callback: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        callback()
    }
}
