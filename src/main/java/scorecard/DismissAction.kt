/*
 * Callable class whose invoke runs the stored no-argument lambda once.
 */
package scorecard

class DismissAction(private val switchTyped: () -> Unit): () -> Unit {
    override fun invoke() {
        switchTyped.invoke()
    }
}
