/*
 * Click action that logs telemetry and passes the camera's target to the callback, reading it at
 * click time rather than at construction.
 */
package scorecard

import com.google.maps.android.compose.CameraPositionState
import app.telvono.viewmodels.Telemetry
import com.google.android.gms.maps.model.LatLng

// lambda
internal class CameraTargetAction(
    @JvmField val onTargetChanged: (LatLng) -> Unit,
    @JvmField val cameraPositionState: CameraPositionState
) : Function0<Unit> {
    override fun invoke() {
        Telemetry.logEvent(17)
        val position = cameraPositionState.position
        onTargetChanged(position.target)
    }
}
