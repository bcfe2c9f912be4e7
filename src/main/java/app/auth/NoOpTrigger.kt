/*
 * Empty zero-argument function object; invoking it changes no state at all.
 */
package app.auth

object NoOpTrigger : () -> Unit {
    override fun invoke() {}
}
