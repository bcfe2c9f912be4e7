/*
 * A Dp callback that reads dp.value and has no other effect.
 */
package scorecard

import androidx.compose.ui.unit.Dp

internal object FloatValueIgnoredLambda : Function1<Dp, Unit> {
    override fun invoke(dp: Dp) {
        val value = dp.value
    }
}
