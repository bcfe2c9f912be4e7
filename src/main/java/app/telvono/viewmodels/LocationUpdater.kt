/*
 * Function object that stores a platform Location's latitude and longitude in UserStore.location
 * as a LatLng.
 */
package app.telvono.viewmodels

import android.location.Location
import app.store.UserStore
import com.google.android.gms.maps.model.LatLng

object LocationUpdater : (Location) -> Unit {
    override fun invoke(location: Location) {
        UserStore.location.value = LatLng(
            location.latitude, location.longitude
        )
    }
}
