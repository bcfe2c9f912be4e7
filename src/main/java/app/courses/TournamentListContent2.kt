/*
 * Shows the user's live scorecards in a carousel. Tapping one opens it through an action built
 * from the Android context, and a long press sends a leave-scorecard event to the home view model.
 */
package app.courses

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.telvono.viewmodels.HomeViewModel
import app.actions.ScorecardAction
import app.round.ui.ScorecardCarousel
import app.round.ui.UserLiveScorecard

class TournamentListContent2(
    private val tournaments: List<UserLiveScorecard>,
    private val context: Context,
    private val sink: HomeViewModel,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ) {
        // The leave event identifies the scorecard by its liveScorecardKey.
        ScorecardCarousel(
            tournaments = tournaments,
            onCarouselItemSelected = LiveScorecardOpenAction(context),
            onCarouselItemLongPress = { liveScorecard ->
                sink.handleEvent(
                    ScorecardAction.LeaveScorecard(
                        scorecardID = liveScorecard.liveScorecard.liveScorecardKey
                    )
                )
            }
        )
    }

}
