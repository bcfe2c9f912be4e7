/*
 * Click handler for the locate button that, in order, logs a telemetry event, asks the map to
 * start tracking the user's location, reports the control as disabled through onEnabledChanged,
 * then passes the stored user location and the map's current location to onLocationPicked.
 */
package scorecard

import app.actions.RoundAction
import app.telvono.viewmodels.Telemetry
import com.google.android.gms.maps.model.LatLng
import app.golf.state.MapState
import app.store.UserStore

/**
 * An helper class for locating the user's position and recentering
 */
class ZoomToLocationLambda(
    private val onMapEvent: (RoundAction) -> Unit,
    private val onEnabledChanged: (Boolean) -> Unit,
    private val onLocationPicked: (LatLng, LatLng) -> Unit,
    private val mapState: MapState
) : () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(18)
        onMapEvent(RoundAction.TrackMyLocation(track = true))
        onEnabledChanged(false)
        onLocationPicked(UserStore.location.value, mapState.currentLocation)
    }
}
