/*
 * Groups section items with the alignment, arrangement and modifier of one section block in
 * SectionsContent.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Stable
class SectionSpec(
    sectionItems: Array<SectionItem> = emptyArray(),
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    val verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    val modifier: Modifier = Modifier,
    // The name most callers give sectionItems.
    items: Array<SectionItem>? = null
) {
    /**
     * A non-null items wins over sectionItems. The array is held in Compose state, so assigning a
     * new array recomposes its readers, while changing elements in place does not.
     */
    var sectionItems: Array<SectionItem> by mutableStateOf(items ?: sectionItems)
}
