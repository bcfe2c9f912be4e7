/*
 * Wraps a no-argument lambda as a Function0 that runs it when invoked.
 */
package scorecard

class ActionCallbackWrapper(
    private val onAction: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onAction()
    }
}
