/*
 * Lays out the given form items in a column anchored top-start, as a grid, a row or a column
 * depending on the orientation value.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
public fun TabContentLambda(
    state: ButtonOrientation,
    items: List<FormItem>,
): Unit = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // Every branch passes the same items list; only the drawer composable differs.
    when (state) {
        ButtonOrientation.GRID -> ActionDrawerGrid(actionDrawer = items)
        ButtonOrientation.HORIZONTAL -> ActionDrawerRow(actionDrawer = items)
        ButtonOrientation.VERTICAL -> ActionDrawerColumn(actionDrawer = items)
    }
}
