/*
 * Logs telemetry event 15, sets the moved flag to true, then passes MapState's current tee and pin
 * to onCameraMove, in that order.
 */
package scorecard

import app.telvono.viewmodels.Telemetry
import app.golf.state.MapState
import com.google.android.gms.maps.model.LatLng

internal class MarkMovedAndAnimate(
    private val onMoved: (Boolean) -> Unit,
    private val onCameraMove: (LatLng,LatLng) -> Unit,
    private val mapState: MapState
) : () -> Unit {
    override fun invoke() {
        Telemetry.logEvent(15)
        onMoved(true)
        onCameraMove(mapState.currentTee, mapState.currentPin)
    }
}
