/*
 * Supplies a lazy-list item composable whose whole body is one argument-free call to ListDivider.
 */
package app.tournament.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.orientedLayout as ListDivider

internal object EmptyItemLambda {
    val instance: @Composable LazyItemScope.() -> Unit = {
        ListDivider()
    }
}
