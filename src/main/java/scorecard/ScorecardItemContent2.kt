/*
 * Lazy-list item content that renders the scoring state's live scorecard with its front side
 * shown. The item scope is entered but nothing from it is used.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.textfield.LiveScorecard
import app.golf.state.ScoringState

class ScorecardItemContent2(
    private val scoringState: ScoringState,
    ): @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) = with(item) {
        LiveScorecard(
            modifier = Modifier, liveScorecard = scoringState.liveScorecard, showFront = true
        )
    }
}
