package app.ui.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The live scorecard's kit pieces under the names its screens call them by.
 */

/** A menu row: the card with [title] and [icon]; tapping it runs [onClick]. */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    title: String = "",
    icon: ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
    onClick: () -> Unit
) = AppBar(modifier = modifier, title = title, navigationIcon = icon, onValueChange = { onClick() })

/** The scorecard's lists (the bottom bar's players): [lazyLoadingList] with the spacing as [itemSpacing]. */
@Composable
fun <T> ScorecardContent(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    items: List<T> = emptyList(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    orientation: ListOrientation = ListOrientation.VERTICAL,
    onItemClick: (T) -> Unit = {},
    itemContent: @Composable (T) -> Unit = {},
) = lazyLoadingList(
    modifier = modifier,
    spacing = itemSpacing,
    items = items,
    contentPadding = contentPadding,
    orientation = orientation,
    onItemClick = onItemClick,
    itemContent = itemContent
)
