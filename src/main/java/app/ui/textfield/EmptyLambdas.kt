/*
 * Two composable slot values that emit no UI when invoked.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable

@JvmField
internal val emptyLambda: @Composable () -> Unit = {
    // no-op block
}

@JvmField
internal val emptyLambdaAlt: @Composable () -> Unit = {
    // no-op block
}
