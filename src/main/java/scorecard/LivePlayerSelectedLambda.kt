/*
 * Acts as a player-selection callback that ignores which player was chosen and launches, in the
 * given scope, a coroutine that toggles the bottom sheet.
 */
package scorecard

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import com.example.telvono.models.LivePlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class LivePlayerSelectedLambda(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetScaffoldState
): (LivePlayer) -> Unit {
    override fun invoke(p1: LivePlayer) {
        scope.launch { ToggleSheetCoroutine(sheetState) }
    }
}
