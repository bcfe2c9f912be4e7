/*
 * Holds the column layouts that SectionsContent places side by side.
 */
package app.ui.textfield

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
class ColumnsSpec(
    var columns: Array<SectionLayout2> = emptyArray(),
    val modifier: Modifier = Modifier
) {}
