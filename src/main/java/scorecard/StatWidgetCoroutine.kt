package scorecard

import androidx.compose.foundation.pager.PagerState

class StatWidgetCoroutine(
    private val statsViewModel: PagerState,
) {
    suspend fun run() {
        // Animates the pager to its current page plus one.
        statsViewModel.animateScrollToPage(statsViewModel.currentPage + 1)
    }
}
