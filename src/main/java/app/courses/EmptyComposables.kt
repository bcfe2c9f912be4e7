/*
 * Holds shared composable lambdas: two draw nothing and fill optional leading or trailing slots,
 * and one lays out a thin vertical divider.
 */
package app.courses

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.textfield.DividerOrientation
import app.ui.textfield.orientedLayout

internal object EmptyComposables {
    val emptyLeadingContent: @Composable () -> Unit = {}
    val emptyTrailingContent: @Composable () -> Unit = {}
    /**
     * The divider is sized at 1 dp wide and 40 dp tall, and VERTICAL is passed as its orientation.
     */
    val verticalSpacerContent: @Composable () -> Unit = {
        orientedLayout(modifier = Modifier.width(1.dp).height(40.dp), bound = DividerOrientation.VERTICAL)
    }
}
