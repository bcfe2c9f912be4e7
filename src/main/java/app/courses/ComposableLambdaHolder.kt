/*
 * Keeps one composable lambda that takes a Modifier and hands it to ModifierContentLambda to draw
 * the location-permission content.
 */
package app.courses

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object ComposableLambdaHolder {
    val contentLambda1: @Composable (Modifier) -> Unit = {
            modifier -> ModifierContentLambda(modifier)
    }
}
