/*
 * Shared singleton callback taking no arguments; calling it has no effect.
 */
package app.auth

object NoOpHandler : () -> Unit {
    override fun invoke() {}
}
