/*
 * Builds a row for a tee: the tee name in bold above a line of par, rating and slope, with an
 * optional trailing icon column.
 */
package scorecard

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composable
import app.ui.textfield.ColumnsSpec
import app.ui.textfield.SectionItem
import app.ui.textfield.SectionLayout2
import app.ui.textfield.SectionSpec
import app.ui.textfield.SectionsContent
import app.ui.textfield.TextRole
import com.example.data.models.Tee

@Composable
fun showTeeInfo(tee: Tee, showDetails: Boolean, icon: ImageVector = Icons.Filled.ChevronRight) {
    // A missing tee name shows as empty text.
    val teeItem =
        SectionItem(type = TextRole.BODY, text = tee.teeName ?: "", textStyle = FontWeight.Bold)
    // Formats as "Par 72 - 71.3/125" for par 72, rating 71.3 and slope 125.
    val teeTypeItem = SectionItem(type = TextRole.BODY_REGULAR,
        text = "Par ${tee.par} - ${tee.rating}/${tee.slope}",
        weight = 0.7f)
    val iconItem = SectionItem(view = {
        IconContent(icon)
    })
    val teeColumn = SectionLayout2(
        sections = arrayOf(SectionSpec(items = arrayOf(teeItem, teeTypeItem))), spacing = 1f,
    )
    val iconColumn = SectionLayout2(sections = arrayOf(SectionSpec(items = arrayOf(iconItem))))

    // showDetails decides whether the icon column is appended after the text column.
    val columns = if (showDetails) arrayOf(teeColumn, iconColumn) else arrayOf(teeColumn)

    SectionsContent(columnsSpec = ColumnsSpec(columns = columns))
}
