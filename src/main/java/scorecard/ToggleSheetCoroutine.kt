/*
 * Suspends while flipping the bottom sheet: an expanded sheet is moved to its partially expanded
 * state, and any other state is expanded.
 */
package scorecard

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ToggleSheetCoroutine(label: BottomSheetScaffoldState) {
    if (label.bottomSheetState.currentValue == SheetValue.Expanded) {
        label.bottomSheetState.partialExpand()
        return
    }
    label.bottomSheetState.expand()
}
