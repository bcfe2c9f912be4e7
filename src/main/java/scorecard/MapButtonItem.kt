/*
 * Composable that draws a secondary pill button labelled "View" with the map icon; its click
 * handler is a MarkMovedAndAnimate built from the map toggle, the route callback and the map
 * state.
 */
package scorecard

import com.example.telvono.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.google.android.gms.maps.model.LatLng
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.golf.state.MapState

// lambda
@Composable
fun MapButtonItem(
    onMapToggle: (Boolean) -> Unit,
    onRouteChanged: (LatLng, LatLng) -> Unit,
    mapActions: MapState
) {
    run {
        // The handler is built inline on every composition, so it always captures the latest
        // callbacks and map state.
        ButtonByVariant(
            text = "View",
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            leadingIcon = painterResource(R.drawable.map_icon),
            onClick = MarkMovedAndAnimate(
                onMapToggle,
                onRouteChanged,
                mapActions
            ),
            shape = ButtonShape.PILL
        )
    }
}
