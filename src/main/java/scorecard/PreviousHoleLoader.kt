/*
 * Steps the hole pager back one page without animation, wrapping from the first page to the last.
 * The scope argument is unused.
 */
package scorecard

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState

class PreviousHoleLoader(
    private val holePager: PagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (holePager.currentPage > 0) {
            holePager.scrollToPage(holePager.currentPage - 1)
        } else {
            // Wrap around to the last hole
            holePager.scrollToPage(holePager.pageCount - 1)
        }
    }
}
