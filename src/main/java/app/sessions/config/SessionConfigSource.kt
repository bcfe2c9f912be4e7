package app.sessions.config

import kotlin.time.Duration

/** A source of session configuration values; null means the source does not set the value. */
internal interface SessionConfigSource {
    /**
     * Null for any of these lets the caller fall back to a value from elsewhere.
     */
    val sessionEnabled: Boolean?
    val sessionRestartTimeout: Duration?
    val sessionSamplingRate: Double?

    suspend fun fetchSettings()
}
