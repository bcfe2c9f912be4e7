/*
 * Turns each map tap into a SetOrigin action at the tapped point.
 */
package scorecard

import app.actions.RoundAction
import com.google.android.gms.maps.model.LatLng

class MapClickForwarder(private val callback: (RoundAction) -> Unit) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        callback(RoundAction.SetOrigin(location = latLng))
    }
}
