/*
 * Turns a list of strings into a lazy-list item renderer. Each index picks its string and wraps
 * the caller's content in a clickable box. A tap reports that string to onSelect.
 */
package app.ui.textfield

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class NavigationItemContent(
    val items: List<String>,
    val onSelect: (String) -> Unit,
    val content: @Composable (String) -> Unit
) : @Composable (androidx.compose.foundation.lazy.LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int) {
        val item = items[index]
        val itemClick: () -> Unit = {
            onSelect(item)
        }

        Box(modifier = Modifier.clickable(onClick = itemClick)) {
            content(item)
        }
    }
}
