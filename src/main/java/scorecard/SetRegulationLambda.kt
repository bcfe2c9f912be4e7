package scorecard

import com.example.data.models.HitInRegulation
import com.example.telvono.models.LiveScore

/**
 * Sets the fairway field only; green keeps the value from the captured score.
 */
class SetRegulationLambda(
    private val score: LiveScore,
    private val onUpdate: (LiveScore) -> Unit,
) : (HitInRegulation) -> Unit {
    override fun invoke(it: HitInRegulation) {
        onUpdate(
            score.copy(
                advancedScoring = score.advancedScoring.copy(
                    fairway = it,
                ),
            ),
        )
    }
}
