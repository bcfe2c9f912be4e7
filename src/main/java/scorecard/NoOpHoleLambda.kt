/*
 * A shared hole callback that does nothing with the hole it gets.
 */
package scorecard

import com.example.telvono.models.Hole as ScorecardHole

object NoOpHoleLambda : (ScorecardHole) -> Unit {

    override fun invoke(hole: ScorecardHole) {
        // No-op
    }
}
