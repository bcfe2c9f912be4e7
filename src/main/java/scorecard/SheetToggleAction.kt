/*
 * A click handler that logs event 10 and toggles a bottom sheet. An expanded sheet drops to
 * partial expansion, and a sheet in any other state expands.
 */
package scorecard

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import app.telvono.viewmodels.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetToggleAction(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // expand and partialExpand are suspend calls, so the telemetry and the toggle run in a
        // coroutine launched on the given scope.
        scope.launch {
            Telemetry.logEvent(10)
            val sheet = sheetState.bottomSheetState
            // Collapse an expanded sheet, otherwise open it
            if (sheet.currentValue == SheetValue.Expanded) sheet.partialExpand() else sheet.expand()
        }
    }
}
