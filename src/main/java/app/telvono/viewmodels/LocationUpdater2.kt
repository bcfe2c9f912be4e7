/*
 * A function object that, for each Location it is given, overwrites the shared UserStore.location
 * flow with that latitude and longitude as a LatLng.
 */
package app.telvono.viewmodels

import android.location.Location
import app.store.UserStore
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.update

object LocationUpdater2: (Location) -> Unit {
    override fun invoke(location: Location)  {
        UserStore.location.update {
            LatLng(location.latitude, location.longitude)
        }
    }
}
