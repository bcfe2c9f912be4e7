package app.util.collections

import androidx.core.util.Pools

/**
 * A simple synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */
class SynchronizedPool<T : Any> : Pools.SimplePool<T>(12) {

    private val lock = Any()

    /**
     * Takes an instance under the lock; may return null when the pool holds nothing.
     */
    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    /**
     * Returns the element to the pool under the same lock, so acquire and release never
     * interleave.
     */
    override fun release(element: T): Boolean {
        synchronized(lock) {
            return super.release(element)
        }
    }
}
