package app.lanrivel.confirm

import androidx.compose.runtime.MutableState
import com.example.telvono.models.GHINInfo
import app.actions.ScorecardAction2 as ScorecardEvent

/**
 * SelectGhinInfoAction — Callback that replaces the GHIN info's score type with the entry
 * picked from the list of names, then dispatches the updated GHINInfo.
 *
 * Parameters (captured):
 *   namesState (MutableState<List<String>>) — Holds the list of available names.
 *   ghinInfo (GHINInfo) — The GHIN info record being updated with the new name.
 *   onSelect (Function1<ScorecardEvent, Unit>) — Event handler that receives the
 *     UpdateGHINInfo event.
 *
 * Params:
 *   it (Int) — The index of the picked name.
 */
class SelectGhinInfoAction(
    private val namesState: MutableState<List<String>>,
    private val ghinInfo: GHINInfo,
    private val onSelect: (ScorecardEvent) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // The index must lie within namesState.value; an out-of-range index throws. The name is
        // read at pick time, so a list replaced after this action was built is still honoured.
        val newGhinInfo = ghinInfo.copy(scoreType = namesState.value[it])
        // Only the copy is dispatched; the captured ghinInfo is left unchanged.
        onSelect(ScorecardEvent.UpdateGHINInfo(newGhinInfo))
    }
}
