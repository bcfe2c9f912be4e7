package scorecard

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

// Scrolls to the next hole, wrapping around to the first one after the last
class NextHoleSuspendLambda(
    private val holeState: PagerState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Example: with 18 pages, page 16 goes to 17, and page 17 wraps to 0.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // With zero pages this also takes the wrap branch and scrolls to page 0.
        if(holeState.currentPage < holeState.pageCount -1) {
            holeState.animateScrollToPage(holeState.currentPage + 1)
        } else holeState.animateScrollToPage(0)
    }
}
