package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text and a fallback view share one item; the view is used only while text is the default empty
 * literal.
 */
@Stable
class SectionItem(
    val type: TextRole = TextRole.PRIMARY,
    val text: String = "",
    val textStyle: FontWeight? = null,
    val modifier: Modifier = Modifier,
    val weight: Float = 1f,
    val maxLines: Int = Int.MAX_VALUE,
    val textAlign: TextAlign? = null,
    val view: @Composable () -> Unit = {}
) {
    // Color and overflow are fixed for every item and cannot be set through the constructor.
    val color: Color = Color.Unspecified
    val overflow: TextOverflow = TextOverflow.Ellipsis
}
