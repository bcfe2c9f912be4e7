/*
 * Turns an edited LiveScore into an UpdateHoleAdvancedStat event tagged with the current user's id
 * and the live scorecard key, and sends it on.
 */
package scorecard

import app.actions.LiveScorecardAction as ScoringEvent
import app.golf.state.ScoringState
import app.store.UserStore
import com.example.telvono.models.LiveScore

// lambda
internal class ScorecardSubmitHandler(
    @JvmField val onEvent: (ScoringEvent) -> Unit,
    @JvmField val scorecardState: ScoringState
) : Function1<LiveScore, Unit> {
    override fun invoke(score: LiveScore) {
        val key = scorecardState.liveScorecard.liveScorecardKey
        // A null user id is replaced by an empty string, so the event is still sent.
        val userKey = UserStore.currentUser.value.id ?: ""
        val action = ScoringEvent.UpdateHoleAdvancedStat(score, userKey, key)
        onEvent(action)
    }
}
