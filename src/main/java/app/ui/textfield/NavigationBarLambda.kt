/*
 * Composable that lays out LazyRowContent's three avatar items in a horizontal LazyRow and passes
 * the caller's modifier straight through.
 */
package app.ui.textfield

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Horizontal row filled by [LazyRowContent].
 */
class NavigationBarLambda {
    @Composable
    operator fun invoke(modifier: Modifier) {
        LazyRow(modifier = modifier, content = LazyRowContent.instance)
    }

    companion object {
        /**
         * Shared instance that holds no state.
         */
        val instance = NavigationBarLambda()
    }
}
