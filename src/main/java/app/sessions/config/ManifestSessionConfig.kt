/*
 * Reads session settings from the app manifest's meta-data, with null meaning the key is absent.
 * The metadata is loaded once at construction and falls back to an empty bundle when the
 * application declares none. Each getter checks containsKey first, because Bundle getters return
 * false, 0 or 0.0 for missing keys.
 */
package app.sessions.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ManifestSessionConfig(
    context: Context,
) : SessionConfigSource {
    private val metadata =
        @Suppress("DEPRECATION")
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            ?: Bundle.EMPTY

    override val sessionEnabled: Boolean?
        get() =
            if (metadata.containsKey("firebase_sessions_enabled")) {
                metadata.getBoolean("firebase_sessions_enabled")
            } else {
                null
            }

    override val sessionRestartTimeout: Duration?
        get() =
            if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
                // The stored integer is taken as seconds, e.g. 1800 becomes a 30-minute Duration.
                metadata.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
            } else {
                null
            }

    override val sessionSamplingRate: Double?
        get() =
            if (metadata.containsKey("firebase_sessions_sampling_rate")) {
                metadata.getDouble("firebase_sessions_sampling_rate")
            } else {
                null
            }

    /**
     * Does nothing, since these values come only from the manifest.
     */
    override suspend fun fetchSettings() {}
}
