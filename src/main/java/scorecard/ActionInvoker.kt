/*
 * Wraps a callback as a no-argument function object that just runs it.
 */
package scorecard

class ActionInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
