/*
 * Turns a selected position into a SetHolesToPlay action, using the HoleCount entry at that index.
 */
package scorecard

import app.actions.ScorecardAction3
import app.telvono.viewmodels.HoleCount

internal class EnumSelectedHandler(
    private val onEnumSelected: (ScorecardAction3) -> Unit
) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        // The index must be within HoleCount.entries, or the lookup throws.
        onEnumSelected(ScorecardAction3.SetHolesToPlay(HoleCount.entries[it]))
    }
}
