/*
 * Publishes each received scorecard into the owning HomeViewModel's scorecardState, replacing
 * whatever it held.
 */
package app.telvono.viewmodels

import com.example.data.models.Scorecard
import kotlinx.coroutines.flow.update

class ScorecardUpdater(private val owner: HomeViewModel) : (Scorecard) -> Unit {
    override fun invoke(scorecard: Scorecard) {
        owner.scorecardState.update {
            scorecard
        }
    }
}
