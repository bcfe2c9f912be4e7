package futures

import java.util.concurrent.CompletableFuture

/**
 * The pending side of a future that a coroutine completes: [handle] holds the future, [value] and
 * [callback] what was attached to it; all three are cleared once the future is completed.
 */
class ResumeState<T> {
    var cancelled: Boolean = false
    /**
     * value and callback are typed Any?, so whoever reads them must cast them to what was stored.
     */
    var value: Any? = null
    var handle: Handle<T>? = null
    var callback: Any? = null

    class Handle<T>(val future: CompletableFuture<T>)
}
