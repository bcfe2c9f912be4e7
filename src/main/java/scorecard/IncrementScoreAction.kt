/*
 * Click action that raises a hole score by one through the setter, with no upper bound, then logs
 * telemetry.
 */
package scorecard

import app.telvono.viewmodels.Telemetry
import com.example.telvono.models.HoleScore

internal class IncrementScoreAction(private val score: HoleScore, private val setScore: (HoleScore, Int) -> Unit) : () -> Unit {
    override fun invoke() {
        val it = score.score + 1
        setScore(score, it)
        Telemetry.logEvent(12)
    }

}
