/*
 * Builds a copy of the captured score in which only the advanced penalties count is replaced, and
 * hands it to onUpdate.
 */
package scorecard

import com.example.telvono.models.LiveScore

class SetAdvancedScoreLambda(
    private val score: LiveScore,
    private val onUpdate: (LiveScore) -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        onUpdate(
            score.copy(
                advancedScoring = score.advancedScoring.copy(
                    penalties = it,
                ),
            ),
        )
    }
}
