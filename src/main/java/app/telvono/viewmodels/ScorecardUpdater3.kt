/*
 * Replaces ScorecardViewModel's scorecard state with each scorecard this callback receives.
 */
package app.telvono.viewmodels

import com.example.data.models.Scorecard

class ScorecardUpdater3(private val owner: ScorecardViewModel) :
    (Scorecard) -> Unit {
    override fun invoke(scorecard: Scorecard) {
        owner.scorecard.value = scorecard
    }

}
