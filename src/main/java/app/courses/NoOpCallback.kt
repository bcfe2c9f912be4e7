/*
 * An empty callback that can be passed wherever a no-argument action is required.
 */
package app.courses

internal object NoOpCallback : () -> Unit {
    override fun invoke() { /* no-op */ }
}
