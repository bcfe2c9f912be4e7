/*
 * Keeps one shared composable lambda that takes a Modifier and draws nothing.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ActionDrawerSingletons {
    val contentLambda: @Composable (Modifier) -> Unit = { }
}
