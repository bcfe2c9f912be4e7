/*
 * Composable content that renders the held scorecards as a LiveScorecardList and wires its two
 * callbacks to scorecard actions; the AnimatedVisibilityScope argument is accepted but not read.
 */
package app.courses

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telvono.viewmodels.HomeViewModel
import app.round.ui.LiveScorecardList
import app.round.ui.UserLiveScorecard

class LiveScorecardListContent(private val scorecards: List<UserLiveScorecard>, private val context: Context, private val viewModel: HomeViewModel) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // onSelect shares the chosen scorecard through the context, while onOpen sends a
        // LeaveScorecard event to the view model.
        LiveScorecardList(modifier = Modifier, scorecards = scorecards, onSelect = LiveScorecardShareAction(context), onOpen = LiveScorecardKeyCallback(viewModel))
    }
}
