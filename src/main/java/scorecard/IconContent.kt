package scorecard

import T.K0_2
import r0.d_2
import androidx.compose.runtime.Composable

/**
 * Draws the icon with the fixed content description "icon".
 */
@Composable
fun IconContent(icon: d_2) {
    K0_2.b(icon, "icon")
}
