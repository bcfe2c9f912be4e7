/*
 * Holds two composable lambdas that draw a 2dp dashedCanvas, 60dp tall, in the theme's outline
 * color, for use as separators.
 */
package scorecard

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.textfield.dashedCanvas
import app.ui.theme.AppColorsLocal

internal object LiveRoundComposables {
    val spacerLambda: @Composable () -> Unit = {
        dashedCanvas(
            strokeWidth = 2.dp,
            color = AppColorsLocal.current.outline,
            modifier = Modifier.height(60.dp)
        )

    }
    /**
     * Identical to spacerLambda except that it passes pathEffect = null instead of leaving
     * dashedCanvas's default.
     */
    val dividerLambda: @Composable () -> Unit = {
        dashedCanvas(
            strokeWidth = 2.dp,
            color = AppColorsLocal.current.outline,
            pathEffect = null,
            modifier = Modifier.height(60.dp)
        )
    }
}
