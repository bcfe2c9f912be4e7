/*
 * Shows one pill-shaped secondary button with a zoom-in icon that logs a telemetry event and then
 * requests a fixed zoom level.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.runtime.Composable
import app.telvono.viewmodels.Telemetry
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
fun ZoomInItem(
    onZoomChanged: (Float) -> Unit,
    scope: LazyItemScope
) {

    // The event is logged before onZoomChanged runs, and each tap sends the same absolute value,
    // not a step.
    ButtonByVariant(
        leadingIcon = rememberVectorPainter(Icons.Filled.ZoomIn),
        type = ButtonVariant.SECONDARY,
        size = ButtonRole.NORMAL,
        shape = ButtonShape.PILL,
        onClick = {
            Telemetry.logEvent(19)
            onZoomChanged(20f) // Zoom to 20
        }
    )
}
