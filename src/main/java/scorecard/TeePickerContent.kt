/*
 * Lists the course option's tees in an ItemPicker and reports each pick to onSelect.
 */
package scorecard

import androidx.compose.runtime.Composable
import com.example.data.models.Tee
import app.ui.textfield.ItemPicker
import app.telvono.viewmodels.HoleCourseOption

@Composable
fun TeePickerContent(
    state: HoleCourseOption,
    onSelect: (Tee) -> Unit,
    tee: Tee?,
) {
    // A null tee shows a default Tee() as the selected item.
    ItemPicker(items = state.tees, itemSelected = { onSelect(it) }, selectedItem = tee ?: Tee(), itemContent = ComposableLambdas.teeItemLambda)
}
