package scorecard

import com.example.telvono.models.LiveAdvancedScore
import com.example.telvono.models.LiveScore

/**
 * Sets the hole number inside advancedScoring and reports the whole updated score.
 */
private class AdvancedScoreUpdater(
    private val onScoreChanged: (LiveScore) -> Unit,
    private val score: LiveScore
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // Update hole within advancedScoring and propagate upward
        val updated = score.copy(advancedScoring = score.advancedScoring.copy(hole = value))
        // The score was captured at construction, so a stale instance would overwrite newer
        // changes with this copy.
        onScoreChanged(updated)
    }
}
