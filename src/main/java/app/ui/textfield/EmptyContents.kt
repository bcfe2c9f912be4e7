/*
 * Holds shared no-op lambdas for row, column and modifier-taking slots, so callers can pass one
 * stored value instead of a fresh empty lambda.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty composable contents. */
object EmptyContents {
    val EmptyRowContent: @Composable RowScope.() -> Unit = {}

    val EmptyColumnContent: @Composable ColumnScope.() -> Unit = {}

    val EmptyModifierContent: @Composable (Modifier) -> Unit = {}
}
