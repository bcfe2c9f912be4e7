package app.courses

import android.content.Context
import app.round.ui.UserLiveScorecard

class LiveScorecardOpenAction(private val context: Context) :
    (UserLiveScorecard) -> Unit {
    override fun invoke(scorecard: UserLiveScorecard) {
        // Does the same as LiveScorecardShareAction: it shares the inner live scorecard.
        StateCollectors.shareLiveScorecard(context, scorecard.liveScorecard)
    }
}
