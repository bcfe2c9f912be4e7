/*
 * Serves as a no-argument factory that builds a new DataStoreSettings over the given preferences
 * store on each call.
 */
package app.sessions.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Creates the settings backed by [dataStore]. */
internal class SettingsProviderFactory(
    private val dataStore: DataStore<Preferences>,
) : () -> DataStoreSettings {
    override fun invoke(): DataStoreSettings =
        DataStoreSettings(
            dataStore = dataStore,
        )
}
