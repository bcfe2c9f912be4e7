/*
 * Groups the settings for a vertical column of sections: the specs, a modifier, horizontal
 * alignment, and optional arrangement and spacing.
 */
package app.ui.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * sections is a var, so its array can be swapped after construction.
 */
class SectionLayout2(
    var sections: Array<SectionSpec> = emptyArray(),
    val modifier: Modifier = Modifier,
    val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    val verticalArrangement: Arrangement.Vertical? = null,
    val spacing: Float? = null,
)
