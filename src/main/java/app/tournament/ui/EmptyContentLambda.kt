/*
 * Composable that emits nothing, for slots needing empty content.
 */
package app.tournament.ui

import androidx.compose.runtime.Composable

internal data object EmptyContentLambda {

    @Composable
    operator fun invoke() {}
}
