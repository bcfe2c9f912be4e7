/*
 * Passes onUpdate a copy of the captured score whose putts count is replaced, with all other
 * fields left as captured.
 */
package scorecard

import com.example.telvono.models.LiveScore

class SetScoreLambda(
    private val score: LiveScore,
    private val onUpdate: (LiveScore) -> Unit,
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        onUpdate(
            score.copy(
                advancedScoring = score.advancedScoring.copy(
                    putts = it,
                ),
            ),
        )
    }
}
