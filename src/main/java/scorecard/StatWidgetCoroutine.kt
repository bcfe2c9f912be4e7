package scorecard

import androidx.compose.foundation.pager.PagerState

class StatWidgetCoroutine(
    private val statsViewModel: PagerState,
) {
    suspend fun run() {
        // Passes the view model's j() value plus one to F.J_2.g.
        statsViewModel.animateScrollToPage(statsViewModel.currentPage + 1)
    }
}
