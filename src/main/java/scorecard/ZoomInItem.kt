package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.runtime.Composable
import app.telvono.viewmodels.Telemetry
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape

@Composable
fun ZoomInItem(
    onZoomChanged: (Float) -> Unit,
    scope: LazyItemScope
) {

    // The scope parameter is not used here.
    ButtonByVariant(
        leadingIcon = Icons.Filled.ZoomIn,
        type = ButtonVariant.NORMAL,
        size = ButtonVariant.SECONDARY,
        shape = ButtonShape.PILL,
        onClick = {
            Telemetry.logEvent(19)
            onZoomChanged(20f) // Zoom to 20
        }
    )
}
