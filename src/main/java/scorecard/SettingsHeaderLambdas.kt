/*
 * Exposes a LazyItemScope header lambda whose only content is orientedLayout(), called through a
 * private LazyItemScope extension.
 */
package scorecard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.textfield.orientedLayout

object SettingsHeaderLambdas {
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        ItemDividerContent()
    }
}

@Composable
private fun LazyItemScope.ItemDividerContent() = orientedLayout()
