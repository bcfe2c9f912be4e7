package app.cache.keys

import coil.request.Options

/**
 * Generates cache keys for request data.
 *
 * @param T the type of data to generate the cache key from.
 */
interface CacheKeyGenerator<T : Any> {
    /** Generates a cache key from the given data. */
    fun key(data: T, request: Options): String
}
