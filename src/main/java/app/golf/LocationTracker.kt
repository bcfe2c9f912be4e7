/*
 * Wraps the given callback in a LocationUpdateListener; locationManager starts out null.
 */
package app.golf

import android.content.Context
import android.location.Location
import android.location.LocationManager

class LocationTracker(context: Context, locationUpdated: (Location) -> Unit) {
    var locationManager: LocationManager? = null
    val locationListener: LocationUpdateListener = LocationUpdateListener(locationUpdated)
}
