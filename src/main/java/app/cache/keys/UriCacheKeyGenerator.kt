/*
 * Keys a Uri by its string form, appending night-mode bits only for android.resource URIs.
 */
package app.cache.keys

import coil.request.Options
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/** A [CacheKeyGenerator] to generate cache keys for [Uri]s. */
class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {

    override fun key(data: Uri, request: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Masking keeps only the night bits, so day and night resource variants get distinct
            // keys.
            val currentNightMode = request.context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            "$data-$currentNightMode"
        } else {
            data.toString()
        }
    }
}
