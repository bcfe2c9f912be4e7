package scorecard

import holes.ScorecardHole

object NoOpHoleLambda : (ScorecardHole) -> Unit {

    override fun invoke(hole: ScorecardHole) {
        // No-op
    }
}
