/*
 * Renders a pill-shaped secondary "Set" button with a flag icon inside a lazy list item. Its click
 * handler is a CameraTargetAction built from onLatLngSet and the map's camera position state, so
 * the button itself holds no coordinates and relies on that action to produce the LatLng it
 * reports.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlagCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.google.maps.android.compose.CameraPositionState
import com.google.android.gms.maps.model.LatLng
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant

@Composable
fun LazyItemScope.SetChipItemLambda(
    onLatLngSet: (LatLng) -> Unit,
    latLngState: CameraPositionState,
) {
    ButtonByVariant(
        text = "Set",
        size = ButtonRole.NORMAL,
        variant = ButtonVariant.SECONDARY,
        leadingIcon = rememberVectorPainter(Icons.Filled.FlagCircle),
        onClick = CameraTargetAction(onLatLngSet, latLngState),
        shape = ButtonShape.PILL
    )
}
