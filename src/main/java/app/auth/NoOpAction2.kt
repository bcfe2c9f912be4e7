/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package app.auth

object NoOpAction2: () -> Unit {
    override operator fun invoke() {
    }
}
