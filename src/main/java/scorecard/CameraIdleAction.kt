package scorecard

import app.actions.MapEvent
import app.golf.CameraPositionState
import app.telvono.viewmodels.Telemetry

// lambda
private class CameraIdleAction(
    @JvmField val onMapEvent: (MapEvent) -> Unit,
    @JvmField val cameraPositionState: CameraPositionState
) : Function0<Unit> {
    override fun invoke() {
        // Records telemetry before the events are sent.
        Telemetry.logEvent(16)
        val position = cameraPositionState.position
        onMapEvent(MapEvent.SetCurrentTee(position.target))
        // Position is read again, so SetOrigin gets the camera target as it stands at that moment.
        val position2 = cameraPositionState.position
        onMapEvent(MapEvent.SetOrigin(position2.target))
    }
}
