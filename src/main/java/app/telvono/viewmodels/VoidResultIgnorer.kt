/*
 * Accepts a Void result and does nothing, for callers that require a callback.
 */
package app.telvono.viewmodels

object VoidResultIgnorer : (Void) -> Unit {
    override fun invoke(it: Void) {
    }
}
