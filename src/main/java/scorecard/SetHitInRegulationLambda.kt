package scorecard

import com.example.data.models.HitInRegulation
import com.example.telvono.models.LiveScore

/**
 * Sets the green (hit in regulation) only; the fairway is left as it was in the snapshot.
 */
class SetHitInRegulationLambda(
    private val score: LiveScore,
    private val onUpdate: (LiveScore) -> Unit,
) : (HitInRegulation) -> Unit {
    override fun invoke(it: HitInRegulation) {
        onUpdate(
            score.copy(
                advancedScoring = score.advancedScoring.copy(
                    green = it,
                ),
            ),
        )
    }
}
