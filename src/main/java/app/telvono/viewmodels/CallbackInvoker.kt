/*
 * Wraps a no-argument callback in a function object that simply runs it.
 */
package app.telvono.viewmodels

class CallbackInvoker(private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDone()
    }
}
