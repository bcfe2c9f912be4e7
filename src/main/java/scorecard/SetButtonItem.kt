/*
 * Composable that draws a secondary pill button labelled "Set" with the map icon; clicking it runs
 * CameraIdleAction, which logs telemetry and sends the camera's current target as both the current
 * tee and the origin.
 */
package scorecard

import com.example.telvono.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.actions.RoundAction as MapEvent
import com.google.maps.android.compose.CameraPositionState
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant

// lambda
@Composable
fun SetButtonItem(
    onMapEvent: (MapEvent) -> Unit,
    cameraPositionState: CameraPositionState
) {
    run {
        ButtonByVariant(
            text = "Set",
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            leadingIcon = painterResource(R.drawable.map_icon),
            onClick = CameraIdleAction(onMapEvent, cameraPositionState),
            shape = ButtonShape.PILL
        )
    }
}
