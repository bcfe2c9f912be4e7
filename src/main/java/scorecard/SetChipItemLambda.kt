package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlagCircle
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import components.BaseButton
import components.ButtonShape
import components.ButtonSize
import components.ButtonVariant

/**
 * Pill-shaped button labelled "Set". Its click handler receives both the callback and the state,
 * so it reads the state when tapped rather than when composed.
 */
@Composable
fun LazyItemScope.SetChipItemLambda(
    onLatLngSet: (LatLng) -> Unit,
    latLngState: A7.b_2,
) {
    // Any action beyond the click, such as recentring the camera, is left to CameraTargetAction.
    BaseButton(
        text = "Set",
        size = ButtonSize.NORMAL,
        variant = ButtonVariant.SECONDARY,
        icon = Icons.Filled.FlagCircle,
        onClick = CameraTargetAction(onLatLngSet, latLngState),
        shape = ButtonShape.PILL
    )
}
