package app.ui.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppDimensions

/**
 * Lazy list of [items], laid out as a LazyColumn (with header, footer and an
 * optional empty slot) or as a LazyRow, depending on [orientation].
 * While [loading] is true a "loading..." overlay fades in over the list.
 */
@Composable
fun <T> lazyLoadingList(
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
    itemsEnabled: Boolean = true,
    items: List<T> = emptyList(),
    header: LazyListScope.() -> Unit = {},
    footer: LazyListScope.() -> Unit = {},
    itemPadding: PaddingValues = PaddingValues(LocalAppDimensions.current.height),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    orientation: ListOrientation = ListOrientation.VERTICAL,
    onItemClick: (T) -> Unit = {},
    itemKey: ((T) -> Any)? = null,
    emptyContent: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
    itemContent: @Composable (T) -> Unit = {},
) {
    // The overlay is drawn after the list in the same Box, so it stacks on top of the list while
    // loading is true.
    Box(modifier) {
        // Only the vertical layout uses header, footer, emptyContent, itemKey and itemPadding. The
        // horizontal branch passes none of them on, so switching orientation drops them.
        if (orientation == ListOrientation.VERTICAL) {
            // The list gets a bare Modifier. Its size comes from the caller's modifier on the
            // outer Box, which the overlay also fills.
            LazyColumn(
                modifier = Modifier,
                contentPadding = contentPadding,
                verticalArrangement = Arrangement.spacedBy(spacing),
                content = {
                    header()

                    if (items.isNotEmpty()) {
                        // When itemKey is null, items are keyed by position, so item state follows
                        // the index rather than the item when the list is reordered.
                        items(items, key = itemKey) { item ->
                            Box(
                                Modifier
                                    .clickable(enabled = itemsEnabled) { onItemClick(item) }
                                    .padding(itemPadding)
                            ) {
                                // Padding is applied after clickable, so the padded margin around
                                // each item also responds to taps and shows the ripple.
                                itemContent(item)
                            }
                        }
                    } else {
                        // Only the vertical layout shows emptyContent, and only when items is
                        // empty. If emptyContent is null, nothing is shown between the header and
                        // footer.
                        if (emptyContent != null) {
                            // The empty slot is a single unkeyed item placed after the header and
                            // before the footer, so both still show around it.
                            item { emptyContent() }
                        }
                    }

                    footer()
                }
            )
        } else {
            // Horizontal variant: items only, no header, footer or empty slot
            LazyRow(
                modifier = Modifier,
                contentPadding = contentPadding,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                content = {
                    items(items) { item ->
                        Box(Modifier.clickable(enabled = itemsEnabled) { onItemClick(item) }) {
                            // Rows in the horizontal layout do not get itemPadding.
                            itemContent(item)
                        }
                    }
                }
            )
        }

        // fadeOut keeps the overlay composed until the fade ends, so it stays visible briefly
        // after loading turns false. fadeIn likewise delays full cover after it turns true.
        AnimatedVisibility(
            visible = loading,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The overlay uses fillMaxSize inside the outer Box, so it covers the list area. At
            // 0.95 alpha the surface colour almost hides the rows behind it.
            TextHeader(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.95f), RectangleShape),
                "loading..."
            )
        }
    }
}

/**
 * Draws a stroked outline of the canvas area, dashed by default.
 */
@Composable
fun dashedCanvas(
    strokeWidth: Dp,
    color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    pathEffect: PathEffect? = PathEffect.dashPathEffect(
        floatArrayOf(10f, 10f),
        0f
    ),
    modifier: Modifier,
) {
    // The dash intervals are in pixels, not dp, so the dashes look shorter on denser screens. A
    // null pathEffect draws a solid outline instead.
    Canvas(modifier) {
        // The stroke is centred on the canvas edge, so half of strokeWidth falls outside the
        // bounds. The default dash draws 10 px and then leaves a 10 px gap.
        drawRect(
            color = color,
            style = Stroke(
                width = strokeWidth.toPx(),
                pathEffect = pathEffect
            )
        )
    }
}

/**
 * Horizontal or vertical divider, chosen by [bound].
 */
@Composable
fun orientedLayout(
    modifier: Modifier = Modifier,
    size: Dp = 1.dp,
    color: Color = MaterialTheme.colorScheme.outlineVariant,
    bound: DividerOrientation = DividerOrientation.HORIZONTAL,
) {
    // Values of DividerOrientation other than HORIZONTAL and VERTICAL draw nothing.
    if (bound == DividerOrientation.HORIZONTAL) {
        // The divider spans the available width. size sets only its thickness, not its length.
        HorizontalDivider(modifier, size, color)
    } else if (bound == DividerOrientation.VERTICAL) {
        // Same rule turned sideways: the line spans the available height and size is its width.
        VerticalDivider(modifier, size, color)
    }
}
