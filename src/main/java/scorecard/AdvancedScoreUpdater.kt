package scorecard

import com.example.telvono.models.LiveAdvancedScore
import com.example.telvono.models.LiveScore

/**
 * Sets the putt count inside advancedScoring and reports the whole updated score.
 */
internal class AdvancedScoreUpdater(
    private val onScoreChanged: (LiveScore) -> Unit,
    private val score: LiveScore
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Update putts within advancedScoring and propagate upward
        val updated = score.copy(advancedScoring = score.advancedScoring.copy(putts = value))
        // The score was captured at construction, so a stale instance would overwrite newer
        // changes with this copy.
        onScoreChanged(updated)
    }
}
