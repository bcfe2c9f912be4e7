/*
 * Lazy-list item whose only content is the result of orientedLayout.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.orientedLayout

internal data object SpacerItemLambda {

    @Composable
    operator fun LazyItemScope.invoke() {
        orientedLayout()
    }
}
