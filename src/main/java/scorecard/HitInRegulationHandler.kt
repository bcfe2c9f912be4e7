/*
 * Records a green-in-regulation result on a live score. Each call launches HoleAdvanceCoroutine
 * with the pager state in the given scope. It then copies the score with the new green value and
 * hands the copy to onScoreChanged. The launched coroutine is not awaited, so the score is
 * reported whether or not the coroutine has finished.
 */
package scorecard

import androidx.compose.foundation.pager.PagerState
import com.example.data.models.HitInRegulation
import com.example.telvono.models.LiveScore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HitInRegulationHandler(
    private val repository: PagerState,
    private val score: LiveScore,
    private val onScoreChanged: (LiveScore) -> Unit,
    private val scope: CoroutineScope
) : (HitInRegulation) -> Unit {
    override fun invoke(hitInRegulation: HitInRegulation) {
        scope.launch {
            HoleAdvanceCoroutine(repository)
        }

        // Only the green field of advancedScoring changes; the rest of the score is
        // kept.
        val updated = score.copy(
            advancedScoring = score.advancedScoring.copy(green = hitInRegulation)
        )
        onScoreChanged(updated)
    }
}
