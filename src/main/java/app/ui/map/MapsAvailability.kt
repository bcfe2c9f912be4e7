package app.ui.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Whether Google Play services can draw a map here. Without them (as under Robolectric) a map and
 * its camera updates are left out and the map stays a plain host for the controls around it.
 */
@Composable
fun rememberMapsAvailable(): Boolean {
    val context = LocalContext.current
    // With no key, the check runs once per entry into composition. Play services installed later
    // are seen only after the map re-enters.
    return remember {
        // A thrown check counts as unavailable, as does any result other than SUCCESS.
        runCatching { GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) }
            .getOrNull() == ConnectionResult.SUCCESS
    }
}
