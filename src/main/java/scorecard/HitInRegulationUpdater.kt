/*
 * Handles a fairway pick. It launches a scroll of the pager to the next page, then copies
 * liveScore with the new fairway outcome and passes the copy to onScoreUpdated.
 */
package scorecard

import androidx.compose.foundation.pager.PagerState
import com.example.data.models.HitInRegulation
import com.example.telvono.models.LiveScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HitInRegulationUpdater(
    private val viewModel: PagerState,
    private val liveScore: LiveScore,
    private val onScoreUpdated: (LiveScore) -> Unit,
    private val coroutineScope: CoroutineScope
) : Function1<HitInRegulation, Unit> {
    override fun invoke(it: HitInRegulation) {
        // launch returns at once, so onScoreUpdated runs before the page animation finishes.
        coroutineScope.launch { HoleAdvanceCoroutine(viewModel) }
        // The other advancedScoring fields are kept from the liveScore captured at construction.
        val updatedScore =
            liveScore.copy(advancedScoring = liveScore.advancedScoring.copy(fairway = it))
        onScoreUpdated(updatedScore)
    }
}
