/*
 * Wraps a no-argument block so that invoking this object runs it.
 */
package app.telvono.viewmodels

class CallbackRunner(private val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        this@CallbackRunner.block()
    }
}
