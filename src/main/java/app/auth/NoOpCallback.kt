/*
 * Singleton () -> Unit whose invoke returns immediately, with no side effects.
 */
package app.auth

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
