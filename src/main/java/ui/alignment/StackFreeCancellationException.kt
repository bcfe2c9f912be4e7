/*
 * A CancellationException that carries only a message and holds an empty stack trace.
 */
package ui.alignment

import java.util.concurrent.CancellationException

public class StackFreeCancellationException(message: String?) : CancellationException(message) {
    // Skips capturing the stack trace.
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()

        return this
    }
}
