/*
 * A camera listener that ignores every camera position it receives.
 */
package scorecard

import com.google.android.gms.maps.model.CameraPosition

object NoOpCameraListener : (CameraPosition) -> Unit {
    override fun invoke(cameraPosition: CameraPosition) {}
}
