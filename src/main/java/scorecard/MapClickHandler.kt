/*
 * Turns a map tap into a SetPin event carrying the tapped coordinate and sends it to the map
 * callback.
 */
package scorecard

import app.actions.RoundAction as MapEvent
import com.google.android.gms.maps.model.LatLng

// lambda
internal class MapClickHandler(
    @JvmField val onMapEvent: (MapEvent) -> Unit
) : Function1<LatLng, Unit> {
    override fun invoke(latLng: LatLng) {
        onMapEvent(MapEvent.SetPin(latLng))
    }
}
