package scorecard

import com.example.telvono.models.LiveScore

// lambda
internal class AdvancedScoreUpdater2(
    @JvmField val liveScore: LiveScore,
    @JvmField val onScoreUpdated: (LiveScore) -> Unit
) : Function1<Int, Unit> {
    /**
     * Copies both the score and its advancedScoring, so the original liveScore is never mutated.
     */
    override fun invoke(value: Int) {
        val updatedScore = liveScore.copy(
            advancedScoring = liveScore.advancedScoring.copy(
                sandShots = value
            )
        )
        // Only the copy carrying the new sand-shot count is sent on.
        onScoreUpdated(updatedScore)
    }
}
