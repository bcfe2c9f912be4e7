/*
 * Function object that forwards each invocation to the wrapped no-argument lambda.
 */
package scorecard

class ActionWrapper(private val action: () -> Unit): () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
