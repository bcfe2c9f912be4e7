/*
 * Wraps JoinByCodeSection in a Surface for use as a lazy list item, passing onJoinClick through
 * unchanged.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.StickyHeaderContent(onJoinClick: () -> Unit) {
    Surface {
        JoinByCodeSection(onJoinClick)
    }
}
