/*
 * Builds a one-row layout for a course option: a text column with the course name in bold above
 * the option label, optionally followed by an icon column.
 */
package scorecard

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable
import app.telvono.viewmodels.HoleCourseOption
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole

@Composable
fun showHoleCourseOption(option: HoleCourseOption, showDetails: Boolean, icon: ImageVector = Icons.Filled.ChevronRight) {
    // A null course name falls back to an empty string rather than hiding the item.
    val courseItem =
        SectionItem(type = TextRole.BODY, text = option.courseDetails.name ?: "", textStyle = FontWeight.Bold)
    val typeItem = SectionItem(type = TextRole.BODY_REGULAR,
        text = option.label,
        weight = 0.7f)
    val iconItem = SectionItem(view = {
        IconSlotContent(icon)
    })
    val courseColumn = SectionLayout2(
        sections = arrayOf(SectionSpec(items = arrayOf(courseItem, typeItem))), spacing = 1f,
    )
    val iconColumn = SectionLayout2(sections = arrayOf(SectionSpec(items = arrayOf(iconItem))))

    // When showDetails is false the icon column is left out, so SectionsContent receives only the
    // text column.
    val columns = if (showDetails) arrayOf(courseColumn, iconColumn) else
        arrayOf(courseColumn)
    SectionsContent(columnsSpec = ColumnsSpec(columns = columns))
}
