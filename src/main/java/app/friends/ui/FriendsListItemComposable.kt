/*
 * Wraps a composable lambda in an invoke that needs a LazyItemScope receiver, then runs it
 * unchanged.
 */
package app.friends.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class FriendsListItemComposable(
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        content()
    }
}
