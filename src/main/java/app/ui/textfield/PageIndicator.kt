/*
 * Draws one clickable 36 by 36 dp outlined square that shows a page number and passes that number
 * to a callback when tapped.
 */
package app.ui.textfield

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.ShapeProvider
import app.ui.theme.Color2
import app.ui.theme.AppColorsLocal
import app.ui.theme.DimensLocals
import app.ui.theme.LocalTextStyles
import androidx.compose.ui.Alignment

/**
 * With the defaults the page is 0, so the cell stays blank, and a tap goes to the shared callback
 * that does nothing.
 */
@Composable
public fun PageIndicator(
    page: Int = 0,
    onClick: (Int) -> Unit = NoOpIntLambda.Default,
) {
    val appColors = AppColorsLocal.current
    val shape = ShapeProvider.shape(DimensLocals.current)

    // The box aligns its content to TopStart, but the Text centers itself through its own align
    // modifier, so the number stays in the middle.
    Box(
        modifier = Modifier
            .size(36.dp, 36.dp)
            .border(width = 1.dp, color = appColors.outline, shape = shape)
            .clickable { onClick(page) },
        contentAlignment = Alignment.TopStart
    ) {
        // Page 0 leaves the cell empty.
        Text(
            text = if (page != 0) page.toString() else "",
            fontWeight = Color2.emphasized,
            style = LocalTextStyles.current.label,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
