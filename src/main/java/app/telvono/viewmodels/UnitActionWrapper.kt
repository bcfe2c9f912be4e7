/*
 * Wraps a no-argument action so invoking the wrapper runs it.
 */
package app.telvono.viewmodels

class UnitActionWrapper(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
