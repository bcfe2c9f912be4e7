/*
 * Forwards Android location updates to a single callback and ignores provider, status and flush
 * events.
 */
package app.golf

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LocationUpdateListener(val locationUpdated: (Location) -> Unit): LocationListener {
    override fun onLocationChanged(location: Location) {
        this.locationUpdated(location)
    }

    override fun onFlushComplete(requestCode: Int) {}

    /**
     * Batched fixes are delivered one at a time in list order, so the callback receives the same
     * calls it would get for single updates.
     */
    override fun onLocationChanged(locations: MutableList<Location>) {
        locations.forEach {
            this.onLocationChanged(it)
        }
    }

    override fun onProviderDisabled(provider: String) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
