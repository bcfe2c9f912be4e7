/*
 * Renders a pill-shaped secondary button with a location-search icon inside a lazy list item.
 * Tapping it runs ZoomToLocationLambda, which logs telemetry, turns on location tracking through
 * onMapEvent, reports the control as disabled, and passes the stored user location and the map's
 * current location to onLocationPicked.
 */
package scorecard

import app.actions.RoundAction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationSearching
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.google.android.gms.maps.model.LatLng
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.golf.state.MapState

@Composable
fun LazyItemScope.LocateButtonItem(
    onMapEvent: (RoundAction) -> Unit,
    onEnabledChanged: (Boolean) -> Unit,
    onLocationPicked: (LatLng, LatLng) -> Unit,
    mapState: MapState
) {
    ButtonByVariant(
        size = ButtonRole.NORMAL,
        variant = ButtonVariant.SECONDARY,
        leadingIcon = rememberVectorPainter(Icons.Filled.LocationSearching),
        onClick = ZoomToLocationLambda(onMapEvent, onEnabledChanged, onLocationPicked, mapState),
        shape = ButtonShape.PILL
    )
}
