/*
 * Shows course options in an ItemPicker and passes each pick to onSelect.
 */
package scorecard

import androidx.compose.runtime.Composable
import app.ui.textfield.ItemPicker
import app.telvono.viewmodels.HoleCourseOption

@Composable
fun HoleListContent(
    items: List<HoleCourseOption>,
    onSelect: (HoleCourseOption?) -> Unit,
    hole: HoleCourseOption?,
) {
    // A null hole shows a default HoleCourseOption() as the selected item.
    ItemPicker(items = items, itemSelected = { onSelect(it) }, selectedItem = hole ?: HoleCourseOption(), itemContent = ComposableLambdas.teeIconLambda)
}
