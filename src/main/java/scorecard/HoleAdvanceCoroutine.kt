/*
 * Animates the pager one page past its current page, suspending until the scroll animation ends.
 */
package scorecard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun HoleAdvanceCoroutine(viewModel: PagerState) =
    viewModel.animateScrollToPage(viewModel.currentPage + 1)
