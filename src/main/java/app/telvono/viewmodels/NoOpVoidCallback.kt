/*
 * Completion callback that accepts a Void result and does nothing with it.
 */
package app.telvono.viewmodels

object NoOpVoidCallback : (Void?) -> Unit {
    override fun invoke(it: Void?) {}
}
