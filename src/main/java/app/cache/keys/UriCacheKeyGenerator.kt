package app.cache.keys

import J2.m_2
import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/** A [CacheKeyGenerator] to generate cache keys for [Uri]s. */
class UriCacheKeyGenerator : CacheKeyGenerator<Uri> {

    override fun key(data: Uri, request: m_2): String {
        // Resource URIs get the night-mode bits appended, so day and night versions are cached
        // apart. For example, "-32" is added with UI_MODE_NIGHT_YES.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val currentNightMode = request.a.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            "$data-$currentNightMode"
        } else {
            data.toString()
        }
    }
}
