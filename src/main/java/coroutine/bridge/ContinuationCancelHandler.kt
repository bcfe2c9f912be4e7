/*
 * Runs as a completion callback. It receives the deferred's terminal Throwable, or null, and
 * pushes the matching result into the future held by the shared ResumeState, then drops that
 * state's references.
 */
package coroutine.bridge

import futures.ResumeState
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

// Passes the deferred's outcome (cancellation, failure or value) on to the pending future.
internal class ContinuationCancelHandler(
    val continuation: ResumeState<Any?>,
    val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {

    /**
     * Null means the deferred completed normally, so the value can be read with getCompleted. A
     * CancellationException cancels the future, and any other Throwable completes it
     * exceptionally.
     */
    override fun invoke(t: Throwable?) {
        if (t != null) {
            if (t is CancellationException) {
                continuation.cancelled = true

                // value, handle and callback are cleared only when the call on the future returns
                // true. If handle or future is null, the fields stay as they are, though cancelled
                // is already set.
                if (continuation.handle?.future?.cancel(true) == true) {
                    continuation.value = null
                    continuation.handle = null
                    continuation.callback = null
                }
            } else {
                continuation.cancelled = true

                if (continuation.handle?.future?.completeExceptionally(t) == true) {
                    continuation.value = null
                    continuation.handle = null
                    continuation.callback = null
                }
            }
        } else {
            val value = deferred.getCompleted()
            continuation.cancelled = true

            if (continuation.handle?.future?.complete(value) == true) {
                continuation.value = null
                continuation.handle = null
                continuation.callback = null
            }
        }
    }
}
