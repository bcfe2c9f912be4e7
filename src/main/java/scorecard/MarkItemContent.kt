package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.golf.state.MapState
import app.golf.state.ScoringState
import app.ui.textfield.ButtonByVariant
import app.ui.textfield.ButtonVariant
import app.ui.textfield.ButtonShape
import app.ui.textfield.ButtonRole
import app.actions.RoundAction
import app.actions.LiveScorecardAction as ScoringEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Item content for a lazy list row, rendering a single "Mark" pill button.
 */
class MarkItemContent(
    private val scoringState: ScoringState,
    private val itemIndex: Int,
    private val items: List<ScoringItem>,
    private val onEvent: (ScoringEvent) -> Unit,
    private val mapState: MapState,
    private val scope: CoroutineScope,
    private val onMapEvent: (RoundAction) -> Unit,
): Function3<LazyItemScope, Composer?, Int, Unit> {
    /**
     * The item scope, composer and int parameters are accepted but not read here.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer?,
        p3: Int,
    ) {
        // Clicking hands all scoring and map state to AdvancedScoreClickAction, which receives
        // this row's itemIndex.
        ButtonByVariant(
            text = "Mark",
            size = ButtonRole.NORMAL,
            emphasis = ButtonVariant.SECONDARY,
            onClick =  AdvancedScoreClickAction(scoringState, itemIndex, items, onEvent, mapState, scope, onMapEvent),
            shape = ButtonShape.PILL
        )
    }
}
