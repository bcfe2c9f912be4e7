package scorecard

import com.example.golfstatus.models.LiveScore
import com.example.golfstatus.viewModels.events.ScoringEvent
import app.golf.state.ScoringState
import stores.UserStore

class LiveScoreHandler(
    private val onEvent: (ScoringEvent) -> Unit,
    private val state: ScoringState
) : (LiveScore) -> Unit {
    /**
     * Tags the score with the current user and the live scorecard key before sending it.
     */
    override fun invoke(score: LiveScore) {
        val tourneyInfo = state.liveScorecard.liveScorecardKey
        val user = UserStore.currentUser.value
        // A user without an id is sent as an empty string rather than skipped.
        val uid = user.id ?: ""
        onEvent(ScoringEvent.UpdateHoleAdvancedStat(score, uid, tourneyInfo))
    }
}
