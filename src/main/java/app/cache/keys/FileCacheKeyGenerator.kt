package app.cache.keys

import coil.request.Options
import java.io.File

/**
 * A [CacheKeyGenerator] to generate cache keys for [File]s.
 *
 * @param includeLastModifiedAt `true` to include [File.lastModified] in the key.
 */
class FileCacheKeyGenerator(val includeLastModifiedAt: Boolean) : CacheKeyGenerator<File> {

    /**
     * With the timestamp, changing the file changes the key. For example "/a.png:1000", or
     * "/a.png:0" when the file is missing.
     */
    override fun key(data: File, request: Options): String {
        return if (includeLastModifiedAt) "${data.path}:${data.lastModified()}" else data.path
    }
}
