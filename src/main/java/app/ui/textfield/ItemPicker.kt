/*
 * Shows the selected item as a clickable header that toggles an animated list of all items, and
 * picking a row reports it through itemSelected and collapses the list. The caller owns the
 * selection: the picker keeps only the expanded flag and shows a new choice once the caller passes
 * it back as selectedItem.
 */
package app.ui.textfield

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.theme.AppTheme

@Composable
fun <T> ItemPicker(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemSelected: (T) -> Unit,
    selectedItem: T,
    itemContent: @Composable (T, Modifier, Boolean, ImageVector) -> Unit,
) {
    // Held only in this composition, so the list starts collapsed each time the picker is first
    // shown.
    var expanded by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.sectionSpacing),
    ) {
        // The header always passes true and the swap icon, so itemContent must draw both header
        // and list rows.
        itemContent(
            selectedItem,
            Modifier.clickable { expanded = !expanded },
            true,
            Icons.Filled.SwapVert,
        )
        AnimatedVisibility(expanded) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing),
            ) {
                items.forEach { item ->
                    itemContent(
                        item,
                        Modifier.clickable {
                            itemSelected(item)
                            // Flipping the flag here collapses the list, since these rows are
                            // shown while expanded is true.
                            expanded = !expanded
                        },
                        selectedItem == item,
                        Icons.Filled.Check,
                    )
                }
            }
        }
    }
}
