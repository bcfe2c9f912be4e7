/*
 * Callback that shares a live scorecard by passing its liveScorecard data and the held context to
 * StateCollectors.shareLiveScorecard.
 */
package app.courses

import util.StateCollectors
import android.content.Context
import app.round.ui.UserLiveScorecard

class LiveScorecardShareAction(private val context: Context) :
    (UserLiveScorecard) -> Unit {
    override fun invoke(scorecard: UserLiveScorecard) {
        StateCollectors.shareLiveScorecard(context, scorecard.liveScorecard)
    }
}
