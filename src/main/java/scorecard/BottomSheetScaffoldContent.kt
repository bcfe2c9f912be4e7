/*
 * Supplies the body of a bottom sheet column by handing the scoring, settings and tournament state
 * to ScorecardPager, on a surface-colored modifier that also carries a layout-position callback.
 * Caller callbacks and the three MutableState<Dp> holders are wrapped in remembered adapter
 * objects, so the pager gets the same instances across recompositions until one of their inputs
 * changes.
 */
package scorecard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.actions.RoundAction as MapEvent
import app.actions.ScorecardAction3 as ScorecardSettingsEvent
import app.actions.LiveScorecardAction as ScoringEvent
import app.golf.state.ScorecardSettingsState
import app.golf.state.ScoringState
import app.golf.state.TournamentDetailState
import app.ui.theme.AppColorsLocal

// lambda
class BottomSheetScaffoldContent(
    @JvmField val density: Density,
    @JvmField val sheetPeekHeight: MutableState<Dp>,
    @JvmField val scorecardState: ScoringState,
    @JvmField val scorecardActions: ScorecardSettingsState,
    @JvmField val scorecardCallbacks: TournamentDetailState,
    @JvmField val onScoreChanged: (ScoringEvent) -> Unit,
    @JvmField val onHoleChanged: (MapEvent) -> Unit,
    @JvmField val changed: Int,
    @JvmField val onSettingsChanged: (ScorecardSettingsEvent) -> Unit,
    @JvmField val sheetOffset: MutableState<Dp>,
    @JvmField val sheetVisible: MutableState<Dp>,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val changed1: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // onGloballyPositioned calls the remembered callback with the layout coordinates after
        // each placement; keying on density and sheetPeekHeight rebuilds the callback only when
        // either one changes.
        val background = Modifier.onGloballyPositioned(
            remember(density, sheetPeekHeight) {
                MeasureWidthLambda(density, sheetPeekHeight)
            }
        ).background(
            AppColorsLocal.current.surface,
            RectangleShape
        )
        // Keyed on both callbacks, so the pager keeps one page-selection handler until one of them
        // is replaced.
        val emitter = remember(
            onScoreChanged,
            onHoleChanged
        ) {
            HoleEventEmitter(onScoreChanged, onHoleChanged)
        }
        // This handler wraps only onScoreChanged and is rebuilt only when that callback changes.
        val callback = remember(
            onScoreChanged
        ) {
            HoleScoreEventHandler(onScoreChanged)
        }
        // The local is only an alias; the setter is keyed on the sheetOffset holder itself.
        val setter = remember(sheetOffset) {
            val mutableState = sheetOffset
            DpStateSetter(mutableState)
        }
        ScorecardPager(
            modifier = background,
            scoringState = scorecardState,
            scorecardSettingsState = scorecardActions,
            tournamentDetailState = scorecardCallbacks,
            onPageSelected = emitter,
            setScore = callback,
            onScorecardAction = onSettingsChanged,
            onScoringEvent = onScoreChanged,
            onScoreLineHeightChanged = FloatValueIgnoredLambda,
            onPagerResize = setter,
            onHeaderHeightChanged = remember(
                sheetVisible
            ) {
                DpStateUpdater(sheetVisible)
            },
            onSubmitClick = onDismiss
        )
    }
}
