/*
 * Holds a composable lambda and draws it by calling it from its own composable invoke.
 */
package app.courses

import androidx.compose.runtime.Composable

private class ComposableContentWrapper(
    private val content: @Composable () -> Unit,
    private val changed: Int
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
