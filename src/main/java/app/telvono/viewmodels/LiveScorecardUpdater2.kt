/*
 * Writes each received LiveScorecard into HomeViewModel's liveScorecardState, replacing whatever
 * value it held before.
 */
package app.telvono.viewmodels

import com.example.telvono.models.LiveScorecard

class LiveScorecardUpdater2(private val owner: HomeViewModel) :
    (LiveScorecard) -> Unit {
    override fun invoke(liveScorecard: LiveScorecard) {
        owner.liveScorecardState.value = liveScorecard
    }

}
