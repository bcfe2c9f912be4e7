/*
 * Wraps a hole score and the touched value into an UpdateHoleScore action. The action is always
 * marked synced = false and is passed to onHoleScoreChanged.
 */
package scorecard

import app.actions.LiveScorecardAction
import com.example.telvono.models.HoleScore

internal class HoleScoreEventHandler(
    private val onHoleScoreChanged: (LiveScorecardAction) -> Unit
) : Function2<HoleScore, Int, Unit> {
    override fun invoke(hole: HoleScore, touched: Int) {
        onHoleScoreChanged(
            LiveScorecardAction.UpdateHoleScore(
                holeScore = hole,
                score = touched,
                synced = false
            )
        )
    }
}
