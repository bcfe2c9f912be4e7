package app.util.collections

import C0.u_2

/**
 * A simple synchronized pool of objects.
 *
 * @param <T> The pooled type.
 */
class SynchronizedPool<T> : u_2<T>(12, 1) {

    private val lock = Any()

    /**
     * Takes an instance under the lock; may return null when the pool holds nothing.
     */
    override fun a(): T? {
        synchronized(lock) {
            return super.a()
        }
    }

    /**
     * Returns the element to the pool under the same lock, so acquire and release never
     * interleave.
     */
    override fun f(element: T): Boolean {
        synchronized(lock) {
            return super.f(element)
        }
    }
}
