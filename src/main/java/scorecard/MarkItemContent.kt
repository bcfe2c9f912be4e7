/*
 * Renders a secondary, pill-shaped "Mark" button for one entry of a lazy list. The constructor
 * captures scoring and map state, the item index and list, the camera position state and both
 * event callbacks. Each invoke hands all of these to a new AdvancedScoreClickAction, which becomes
 * the click handler.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.actions.RoundAction
import app.actions.LiveScorecardAction as ScoringEvent
import com.google.maps.android.compose.CameraPositionState

class MarkItemContent(
    private val scoringState: ScoringState,
    private val itemIndex: Int,
    private val items: List<PolygonType>,
    private val onEvent: (ScoringEvent) -> Unit,
    private val mapState: MapState,
    private val scope: CameraPositionState,
    private val onMapEvent: (RoundAction) -> Unit,
) {
    /**
     * The item scope is accepted but not read here.
     */
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
    ) {
        // A fresh click action is created on every recomposition, so it always carries the values
        // captured at construction.
        ButtonByVariant(
            text = "Mark",
            size = ButtonRole.NORMAL,
            variant = ButtonVariant.SECONDARY,
            onClick =  AdvancedScoreClickAction(scoringState, itemIndex, items, onEvent, mapState, scope, onMapEvent),
            shape = ButtonShape.PILL
        )
    }
}
