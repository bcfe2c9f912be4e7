package app.ui.textfield

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme

/**
 * A generic, horizontally scrolling pager component with optional indicators and callbacks.
 * Handles both finite and wrapping (infinite scroll) modes.
 *
 * @param T The type of data items in the list.
 * @param modifier The modifier for the main column container.
 * @param indicatorModifier Modifier for the pager indicator.
 * @param items The finite list of data items to display.
 * @param indicatorPosition The position of the page indicators (TOP or BOTTOM).
 * @param pagerState Optional external pager state for controlled scrolling.
 * @param onPageChanged Callback invoked when the current page changes, returning the actual index of the data item.
 * @param onOffsetChanged Callback invoked when the current page offset fraction changes, returning the offset fraction.
 * @param spacing Space between pages.
 * @param infiniteScroll If true, the page count is doubled and pages wrap around the item list.
 * @param itemContent The composable lambda responsible for rendering a single page.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> GSPager(
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier,
    items: List<T> = emptyList(),
    indicatorPosition: PagerIndicatorPosition = PagerIndicatorPosition.BOTTOM,
    pagerState: PagerState? = null,
    onPageChanged: ((Int) -> Unit)? = null,
    onOffsetChanged: ((Float) -> Unit)? = null,
    spacing: Dp = AppTheme.dimensions.itemSpacing,
    infiniteScroll: Boolean = false,
    itemContent: @Composable (T) -> Unit = {},
) {
    // The effective number of pages to render, doubling for infinite scroll
    val pageCount = if (!infiniteScroll) items.size else items.size * 2
    // Use the provided pagerState or create a remembered one with the calculated pageCount
    val state = pagerState ?: rememberPagerState(pageCount = { pageCount })

    // Effect to track page changes and correctly map the index for infinite scroll
    LaunchedEffect(state.currentPage) {
        // Map the potentially large page index back to the original data item index
        onPageChanged?.invoke(
            if (!infiniteScroll || items.isEmpty()) state.currentPage else state.currentPage % items.size,
        )
    }

    // Effect to track the scroll offset fraction
    LaunchedEffect(state.currentPageOffsetFraction) {
        // Runs again each time the offset fraction changes, so during a drag the callback fires
        // many times, with values between -0.5 and 0.5.
        onOffsetChanged?.invoke(state.currentPageOffsetFraction)
    }

    // The indicators and pager share one state, so the indicator follows swipes. In infinite mode
    // they show twice as many dots as there are items.
    Column(modifier) {
        // Render indicator at the top if configured
        if (pageCount > 1 && indicatorPosition == PagerIndicatorPosition.TOP) {
            // Only shown when there is more than one page. A single item, or an empty list, gets
            // no indicator.
            HorizontalPagerIndicator(
                pageCount = pageCount,
                pagerState = state,
                modifier = indicatorModifier,
            )
        }

        // Keeps one page loaded on each side of the visible page, so the neighbours are already
        // composed when a swipe starts.
        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            beyondViewportPageCount = 1,
            pageSpacing = spacing,
        ) {
            // Determine the correct index in the original items list
            val index = if (infiniteScroll) it % items.size else it
            // Render the item using the provided content lambda
            itemContent(items[index])
        }

        // Render indicator at the bottom if configured
        if (pageCount > 1 && indicatorPosition == PagerIndicatorPosition.BOTTOM) {
            // Same rule as the top indicator: only drawn when pageCount is above 1.
            HorizontalPagerIndicator(
                pageCount = pageCount,
                pagerState = state,
                modifier = indicatorModifier,
            )
        }
    }
}
