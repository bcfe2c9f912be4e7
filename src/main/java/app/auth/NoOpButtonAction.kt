/*
 * Another stateless no-argument callback; calling it has no effect whatsoever.
 */
package app.auth

object NoOpButtonAction: () -> Unit {
    override operator fun invoke() {
    }
}
