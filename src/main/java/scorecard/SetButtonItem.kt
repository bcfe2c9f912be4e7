package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.actions.RoundAction as MapEvent
import app.golf.CameraPositionState
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.ui.textfield.ButtonVariant

// lambda
private class SetButtonItem(
    @JvmField val onMapEvent: (MapEvent) -> Unit,
    @JvmField val cameraPositionState: CameraPositionState
) : Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * Renders a secondary pill "Set" button whose click sends camera-based map events.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer?, flags: Int) {
        ButtonByVariant(
            text = "Set",
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            leadingIcon = Drawables.painter(2131231191, composer),
            onClick = ScoringCameraAction(onMapEvent, cameraPositionState),
            shape = ButtonShape.PILL
        )
    }
}
