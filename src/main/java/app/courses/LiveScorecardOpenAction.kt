/*
 * Callback that opens the given live scorecard through StateCollectors.openLiveScorecard, using
 * the held context.
 */
package app.courses

import util.StateCollectors
import android.content.Context
import app.round.ui.UserLiveScorecard

class LiveScorecardOpenAction(private val context: Context) :
    (UserLiveScorecard) -> Unit {
    override fun invoke(scorecard: UserLiveScorecard) {
        StateCollectors.openLiveScorecard(context, "", scorecard.liveScorecard, "")
    }
}
