/*
 * Draws one lazy-list row: the index picks an item from items, itemContent draws it in a
 * full-width padded box, and a click passes that item to onItemClick.
 */
package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders the item at an index as a clickable, padded box,
 * followed by a divider when [showDivider] is set.
 */
class LazyItemRenderer(
    private val items: List<Any?>,
    private val contentPadding: PaddingValues,
    private val showDivider: Boolean,
    private val onItemClick: (Any?) -> Unit,
    private val itemContent: @Composable (Any?) -> Unit,
    private val contentFlags: Int
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // An index outside items throws, so the list's item count must equal items.size.
        val item = items[index]

        // ValueCallbackAction captures this item, so the click handler receives the item rather
        // than the index.
        Box(
            modifier = Modifier
                .clickable(
                    onClick = ValueCallbackAction(onItemClick, item)
                )
                .fillMaxWidth(1f)
                .padding(contentPadding)
        ) {
            itemContent(item)
        }
        // The divider sits outside the Box, so it is neither clickable nor padded.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}
