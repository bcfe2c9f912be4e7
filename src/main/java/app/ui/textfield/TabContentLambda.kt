package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ui.alignment.AlignmentKt

@Composable
public fun TabContentLambda(
    state: AdvancedStatisticFilter,
    items: List<FormItem<*>>,
): Unit = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = AlignmentKt.Start,
) {
    // Each filter value shows the same items in its own layout, inside a column aligned to top and
    // start.
    when (state) {
        AdvancedStatisticFilter.GRID -> ActionDrawerGrid(items = items)
        AdvancedStatisticFilter.ROW -> ActionDrawerRow(items = items)
        AdvancedStatisticFilter.COLUMN -> ActionDrawerColumn(items = items)
    }
}
