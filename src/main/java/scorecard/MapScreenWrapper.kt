package scorecard

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ScoringEvent
import app.golf.state.ScoringState

// lambda
private class MapScreenWrapper(
    @JvmField val changed: Int,
    @JvmField val defaultFlags: Int,
    @JvmField val modifier: Modifier,
    @JvmField val scorecardState: ScoringState,
    @JvmField val onEvent: (ScoringEvent) -> Unit
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, flags: Int) {
        // Sets the lowest bit of changed before the flags go to ScoringWidget.
        val newFlags = ChangedFlags.updateChangedFlags(changed or 1)
        ScoringWidget(
            newFlags,
            defaultFlags,
            composer,
            modifier,
            scorecardState,
            onEvent
        )
    }
}
