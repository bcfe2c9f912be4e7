/*
 * Renders a secondary, pill-shaped zoom-out button for a lazy list. A click logs event 20 and
 * reports the value 17f through onZoomChange.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant

class ZoomOutButtonItem(
    private val onZoomChange: (Float) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Keying remember on onZoomChange keeps the same click handler across recompositions and
        // builds a new one only when the callback changes.
        val onClick = remember(onZoomChange) { InitialValueAction(onValueChange = onZoomChange) }
        // Size, variant, icon and shape are fixed here, so only the click behaviour depends on the
        // constructor argument.
        ButtonByVariant(
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            leadingIcon = rememberVectorPainter(Icons.Filled.ZoomOut),
            onClick = onClick,
            shape = ButtonShape.PILL,
        )
    }
}
