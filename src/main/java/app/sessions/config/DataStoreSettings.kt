package app.sessions.config

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Session settings kept in [dataStore]. */
internal class DataStoreSettings(
    val dataStore: DataStore<Preferences>,
)
