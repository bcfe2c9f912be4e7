/*
 * Click action that logs telemetry, then sends the camera target to the map callback, first as the
 * current tee and then as the origin.
 */
package scorecard

import app.actions.RoundAction as MapEvent
import com.google.maps.android.compose.CameraPositionState
import app.telvono.viewmodels.Telemetry

// lambda
internal class CameraIdleAction(
    @JvmField val onMapEvent: (MapEvent) -> Unit,
    @JvmField val cameraPositionState: CameraPositionState
) : Function0<Unit> {
    override fun invoke() {
        Telemetry.logEvent(16)
        val position = cameraPositionState.position
        onMapEvent(MapEvent.SetCurrentTee(position.target))
        // The position is read again, so if the first event moves the camera, the origin gets the
        // new target.
        val position2 = cameraPositionState.position
        onMapEvent(MapEvent.SetOrigin(position2.target))
    }
}
