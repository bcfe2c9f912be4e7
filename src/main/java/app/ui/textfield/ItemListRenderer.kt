/*
 * Renders the FormItem at a given index of the held list as a full-width ButtonByVariant, for use
 * as the content of a lazy list item.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ItemListRenderer(private val items: List<FormItem>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        val onClick = item.onClick
        
        ButtonByVariant(
            title = item.title,
            onClick = onClick,
            type = item.type,
            enabled = item.enabled,
            leadingIcon = item.leadingIcon,
            trailingIcon = item.trailingIcon,
            modifier = Modifier.fillMaxWidth(1f)
        )
    }
}
