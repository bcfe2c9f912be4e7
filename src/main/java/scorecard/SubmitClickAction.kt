/*
 * Wraps a no-argument callback as a function object that forwards each call to it.
 */
package scorecard

class SubmitClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() = onClick()
}
