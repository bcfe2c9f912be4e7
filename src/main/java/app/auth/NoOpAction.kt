/*
 * Zero-argument function object whose invoke does nothing, for () -> Unit slots.
 */
package app.auth

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
