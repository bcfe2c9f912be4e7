/*
 * Turns a live score into an advanced-stat update event, tagged with the current user's id and the
 * live scorecard key, and passes it to onEvent.
 */
package scorecard

import com.example.telvono.models.LiveScore
import app.actions.LiveScorecardAction as ScoringEvent
import app.golf.state.ScoringState
import app.store.UserStore

class LiveScoreHandler(
    private val onEvent: (ScoringEvent) -> Unit,
    private val state: ScoringState
) : (LiveScore) -> Unit {
    override fun invoke(score: LiveScore) {
        val tourneyInfo = state.liveScorecard.liveScorecardKey
        val user = UserStore.currentUser.value
        // A null user id falls back to an empty string, so the event is still sent.
        val uid = user.id ?: ""
        onEvent(ScoringEvent.UpdateHoleAdvancedStat(score, uid, tourneyInfo))
    }
}
