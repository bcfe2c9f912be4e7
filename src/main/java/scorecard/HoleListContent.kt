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
    // Selection is forwarded unchanged, including null; callers decide whether a cleared pick
    // matters.
    ItemPicker(items = items, onItemSelected = { onSelect(it) }, selectedItem = hole, labelProvider = ComposableLambdas.teeIconLambda)
}
