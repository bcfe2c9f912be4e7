package scorecard

import com.example.telvono.models.HoleScore
import app.telvono.viewmodels.Telemetry

// Reports the selected hole together with its par
class HoleScoreClickAction(
    private val holeScore: HoleScore,
    private val onHoleSelected: (HoleScore, Int?) -> Unit
) : () -> Unit {
/**
 * The par may be null and is passed on as is.
 */
override fun invoke() {
    onHoleSelected(holeScore, holeScore.par)
    // Telemetry is recorded after the selection callback has run.
    Telemetry.logEvent(11)
}
}
