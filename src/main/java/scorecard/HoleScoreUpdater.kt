package scorecard

import com.example.telvono.models.LiveScore

// lambda
internal class HoleScoreUpdater(
    @JvmField val liveScore: LiveScore,
    @JvmField val onScoreUpdated: (LiveScore) -> Unit
) : Function1<Int, Unit> {
    /**
     * Copies the score and sets the penalty count only, leaving the other advanced stats as they were.
     */
    override fun invoke(value: Int) {
        val updatedScore = liveScore.copy(
            advancedScoring = liveScore.advancedScoring.copy(
                penalties = value
            )
        )
        onScoreUpdated(updatedScore)
    }
}
