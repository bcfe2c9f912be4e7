/*
 * Renders a row of 8 dp dots, one per page, centered inside a padded, full-width box, and
 * highlights the dot for the pager's current page. Each dot's color is read from
 * pagerState.currentPage while composing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.withAlpha
import app.ui.theme.AppTheme
import app.ui.theme.AppColorsLocal
import androidx.compose.ui.Alignment

/**
 * The dot count comes from pageCount, not from the pager state, so the two can differ; with a
 * pageCount of 0 no dots are drawn.
 */
@Composable
fun HorizontalPagerIndicator(
    pageCount: Int,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .padding(AppTheme.values.padding)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.values.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current page's dot is drawn at full strength, the others dimmed.
            for (i in 0 until pageCount) {
                // The branch i matches when currentPage equals i. For example, with currentPage 2
                // and pageCount 4, dot 2 gets the full accent color and dots 0, 1 and 3 get the
                // accent at 0.35 alpha.
                val color = when (pagerState.currentPage) {
                    i -> AppColorsLocal.current.accent
                    else -> withAlpha(.35f, AppColorsLocal.current.accent)
                }

                // The clip comes before the background, so the rectangular fill is cut to a
                // circle.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(color, RectangleShape)
                        .size(8.dp),
                )
            }
        }
    }
}
