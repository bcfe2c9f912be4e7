/*
 * Two composable slots that emit nothing, so they take up no layout space.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable

@JvmField
internal val spacerLambda: @Composable () -> Unit = {
    // no-op placeholder
}

@JvmField
internal val spacerAltLambda: @Composable () -> Unit = {
    // no-op placeholder
}
