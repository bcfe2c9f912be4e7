package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.google.android.gms.maps.model.LatLng
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant
import app.golf.state.MapState

// lambda
private class MapButtonItem(
    @JvmField val onMapToggle: (Boolean) -> Unit,
    @JvmField val onRouteChanged: (LatLng, LatLng) -> Unit,
    @JvmField val mapActions: MapState
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * Renders a secondary pill "View" button whose click runs MarkMovedAndAnimate with the map
     * callbacks.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer?, flags: Int) {
        // A new click handler is built on each composition, since it is not remembered.
        ButtonByVariant(
            text = "View",
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            leadingIcon = Drawables.painter(2131231191, composer),
            onClick = MarkMovedAndAnimate(
                onMapToggle,
                onRouteChanged,
                mapActions
            ),
            shape = ButtonShape.PILL
        )
    }
}
