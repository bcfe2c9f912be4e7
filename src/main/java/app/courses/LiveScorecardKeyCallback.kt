/*
 * Callback that asks the home view model to leave a live scorecard by sending a LeaveScorecard
 * action built from that scorecard's key.
 */
package app.courses

import app.actions.ScorecardAction
import app.telvono.viewmodels.HomeViewModel
import app.round.ui.UserLiveScorecard

class LiveScorecardKeyCallback(private val viewModel: HomeViewModel) : (UserLiveScorecard) -> Unit {
    override fun invoke(scorecard: UserLiveScorecard) {
        viewModel.handleEvent(ScorecardAction.LeaveScorecard(scorecard.liveScorecard.liveScorecardKey))
    }
}
