/*
 * Click action that lowers a hole score by one through the supplied setter.
 */
package scorecard

import app.telvono.viewmodels.Telemetry
import com.example.telvono.models.HoleScore

internal class DecrementScoreAction(private val score: HoleScore,
    private val setScore: (HoleScore, Int) -> Unit) : () -> Unit {
    override fun invoke() {
        if (score.score > 0) {
            val it = score.score - 1
            setScore(score, it)
        }
        // Logged even when the score was already zero.
        Telemetry.logEvent(13)
    }

}
