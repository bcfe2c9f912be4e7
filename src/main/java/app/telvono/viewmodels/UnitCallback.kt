/*
 * Adapts a no-argument callback to a Void-taking function type, ignoring the argument.
 */
package app.telvono.viewmodels

class UnitCallback(private val callback: () -> Unit) : (Void) -> Unit {
    override fun invoke(it: Void) {
        callback()
    }
}
