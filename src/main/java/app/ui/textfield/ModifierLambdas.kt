/*
 * Two composable slots that match a (Modifier) -> Unit signature; both receive a modifier and emit
 * no UI.
 */
package app.ui.textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@JvmField
internal val modifierSlot: @Composable (Modifier) -> Unit = { mod ->
    // no-op placeholder
}

@JvmField
internal val modifierSlotAlt: @Composable (Modifier) -> Unit = { mod ->
    // no-op placeholder
}
