/*
 * Applies a settings map, reporting the outcome through suspend success or failure callbacks.
 */
package app.sessions.config

internal interface SettingsUpdater {
    suspend fun updateSettings(
        settings: Map<*, *>,
        onSuccess: suspend (Any?) -> Unit,
        onFailure: suspend (String) -> Unit,
    )
}
