package scorecard

import T.K0_2
import r0.d_2
import androidx.compose.runtime.Composable

/**
 * Same drawing as IconContent, but internal to this package.
 */
@Composable
internal fun IconSlotContent(icon: d_2) {
    K0_2.b(icon, "icon")
}
