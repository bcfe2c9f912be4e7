/*
 * Describes one entry of a section: text with role, weight, alignment and line limit, or a view to
 * show in its place.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Stable
class SectionItem(
    type: TextRole = TextRole.PRIMARY,
    val text: String = "",
    val textStyle: FontWeight? = null,
    val modifier: Modifier = Modifier,
    weight: Float = 1f,
    val maxLines: Int = Int.MAX_VALUE,
    val textAlign: TextAlign? = null,
    view: @Composable () -> Unit = {},
    // Other names callers give the role, the alpha (weight) and the view.
    role: TextRole = type,
    alpha: Float = weight,
    leftContent: @Composable () -> Unit = view
) {
    // role, alpha and leftContent default to type, weight and view, so the second name wins when
    // both are passed; for example, type = HEADER with role = BODY gives BODY.
    val type: TextRole = role
    val weight: Float = alpha
    val view: @Composable () -> Unit = leftContent
    val color: Color = Color.Unspecified
    val overflow: TextOverflow = TextOverflow.Ellipsis
}
