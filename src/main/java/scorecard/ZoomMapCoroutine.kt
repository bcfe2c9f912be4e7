/*
 * Animates the map camera to a new zoom level over 500 ms while keeping its target, tilt and
 * bearing.
 */
package scorecard

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState
import app.store.UserStore
import kotlin.coroutines.cancellation.CancellationException

class ZoomMapCoroutine(
    private val state: CameraPositionState,
    private val zoom: Float,
) {
    suspend fun run() {
        try {
            val update = CameraUpdateFactory.newCameraPosition(CameraPosition(state.position.target, zoom, state.position.tilt, state.position.bearing))
            state.animate(update, 500)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure is shown in a snackbar, using the exception message when there is
            // one.
            UserStore.snackbarHostState.value.showSnackbar(e.message ?: "Could not initialize camera")
        }
    }
}
