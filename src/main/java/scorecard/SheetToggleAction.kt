package scorecard

import app.telvono.viewmodels.Telemetry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Logs the event, then toggles the sheet inside a coroutine launched on the given scope, so invoke
 * returns at once.
 */
class SheetToggleAction(
    private val scope: CoroutineScope,
    private val sheetState: T.Z_2,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            Telemetry.logEvent(10)
            val sheet = sheetState.a
            // Collapse an expanded sheet, otherwise open it
            if (sheet.c() == T.f2_2.Expanded) sheet.d() else sheet.b()
        }
    }
}
