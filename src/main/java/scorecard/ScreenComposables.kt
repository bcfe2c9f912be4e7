/*
 * Holds a composable lambda that renders an AdvStat through its view().
 */
package scorecard

import androidx.compose.runtime.Composable

private object ScreenComposables {
    val contentLambda: @Composable (AdvStat) -> Unit = {
        it.view()
    }
}
