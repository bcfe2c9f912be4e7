/*
 * Two no-op composable slots for placeholder content; invoking either one emits nothing.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable

@JvmField
internal val placeholderLambda: @Composable () -> Unit = {
    // no-op placeholder
}

@JvmField
internal val placeholderLambdaAlt: @Composable () -> Unit = {
    // no-op placeholder
}
