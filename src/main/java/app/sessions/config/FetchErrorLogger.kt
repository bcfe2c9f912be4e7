/*
 * Serves as a suspend String callback that writes remote config fetch failures to the error log.
 */
package app.sessions.config

import android.util.Log

internal class FetchErrorLogger : suspend (String) -> Unit {
    override suspend fun invoke(errorMessage: String) {
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: $errorMessage")
    }
}
